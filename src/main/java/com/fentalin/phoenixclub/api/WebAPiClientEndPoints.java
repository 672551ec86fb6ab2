/*
 * Declares the HTTP API of the club backend for Retrofit, which builds the implementation. Each
 * method maps to one path resolved against the client's base URL, with its arguments sent as
 * query-string or form parameters. Every method except one returns an RxJava Observable that makes
 * the request when subscribed and emits the parsed response model. checkMobileNumber instead
 * returns a Call that the caller must execute or enqueue. Bare paths for member, ledger and
 * affiliation data and .php paths for gallery, notifications, registration and payment all resolve
 * against that same base URL.
 */
package com.fentalin.phoenixclub.api;

import com.fentalin.phoenixclub.model.ContactUsResponse;
import com.fentalin.phoenixclub.model.GalleryResponse;
import com.fentalin.phoenixclub.model.HashResponse;
import com.fentalin.phoenixclub.model.MemberBalanceResponse;
import com.fentalin.phoenixclub.model.MemberDetailResponse;
import com.fentalin.phoenixclub.model.MemberLoginResponse;
import com.fentalin.phoenixclub.model.MemberOtpResponse;
import com.fentalin.phoenixclub.model.PaymentResponseOwn;
import com.fentalin.phoenixclub.model.ReadNotiResponse;
import com.fentalin.phoenixclub.model.ReceivePaymentResponse;
import com.fentalin.phoenixclub.model.RegisterResponse;
import com.fentalin.phoenixclub.model.accountstatement.AccountStatementsResponse;
import com.fentalin.phoenixclub.model.affilations.AffilationsDataResponse;
import com.fentalin.phoenixclub.model.affilations.ClubListResponse;
import com.fentalin.phoenixclub.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.phoenixclub.model.notificationmodel.NotificationBadgeCountResponse;
import com.fentalin.phoenixclub.model.notificationmodel.NotificationListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WebAPiClientEndPoints {


    /**
     * Query names are sent exactly as written, for example GetMemberBalance?MemCode=value, so they
     * must match the server's names character for character.
     */
    @GET("GetMemberBalance")
    Observable<MemberBalanceResponse> getMemberBalance(@Query("MemCode") String MemCode);




    /**
     * Takes no parameters; the request is just the path.
     */
    @GET("web_gallery.php")
    Observable<GalleryResponse> getGalleryResponse();

    @GET("MembersLedger")
    Observable<AccountStatementsResponse> getAccountStatements(@Query("MemCode") String MemCode);

    /**
     * Same path as getAccountStatements plus sdate and edate. Retrofit skips query parameters
     * whose value is null, so null dates produce the same request as the plain call.
     */
    @GET("MembersLedger")
    Observable<AccountStatementsResponse> getAccountStatementsSearch(@Query("MemCode") String MemCode,
                                                                     @Query("sdate") String sdate,
                                                                     @Query("edate") String edate
    );

    @GET("GetMemberDetails")
    Observable<MemberDetailResponse> getMemberDetails(@Query("MemCode") String MemCode);

    /**
     * Sent as GET, so the customer code, date, amount and reference number all travel in the URL.
     */
    @GET("ReceivePayment")
    Observable<ReceivePaymentResponse> receivePayment(@Query("custcode") String custcode,
                                           @Query("vdate") String vdate,
                                           @Query("amt") String amt,
                                           @Query("refno") String refno);


    /**
     * The country, state and city lists share this path and response type. type_ selects the
     * level, and only the state and city calls add a parent code (CountryCode or StateCode).
     */
    @GET("GetAffiliatedClubDetails")
    Observable<AffilationsDataResponse> getCountryList(@Query("type_") String type_ );

    @GET("GetAffiliatedClubDetails")
    Observable<AffilationsDataResponse> getStateList(@Query("type_") String type_,
                                                       @Query("CountryCode") String CountryCode);

    @GET("GetAffiliatedClubDetails")
    Observable<AffilationsDataResponse> getCityList(@Query("type_") String type_,
                                                       @Query("StateCode") String StateCode);

    /**
     * Clubs are looked up by a single CityCode.
     */
    @GET("GetAffiliatedClubList")
    Observable<ClubListResponse> getClubList(@Query("CityCode") String CityCode);

    @GET("contact_us.php")
    Observable<ContactUsResponse> getClubContactsDetail();

    /**
     * Ledger detail lines are keyed by bill number, account code and date together.
     */
    @GET("LedgerShowDet")
    Observable<LedgerDetailResponse>getLedgerDetail(@Query("billnum") String billnum,
                                                    @Query("actcode") String actcode,
                                                    @Query("vdate") String vdate);



    /**
     * A Call runs only when execute or enqueue is called on it, and can be used once unless
     * cloned.
     */
    @GET("CheckLoginMobile")
    Call<MemberLoginResponse> checkMobileNumber(@Query("MobileNo") String MobileNumber);


    @FormUrlEncoded
    @POST("CheckLoginStatus")
    Observable<MemberLoginResponse> checkLoginStatus(@Field("custcode") String CustCode,
                                                     @Field("custpwd") String custpwd);

    /**
     * Asks the backend to send an OTP for the given member code and mobile number.
     */
    @GET("SendMemberOTP")
    Observable<MemberOtpResponse> getMemberOTP(@Query("MemCode") String MemCode,
                                               @Query("MobileNo") String MobileNo);



    /**
     * The badge count, notification list and read-marking calls each send a single id: user_id for
     * the first two, notification_id for the last.
     */
    @GET("badge_count.php")
    Observable<NotificationBadgeCountResponse> getNotificationBadgeCount(@Query("user_id") String user_id);

    @GET("getallnotification.php")
    Observable<NotificationListResponse> getNotificationList(@Query("user_id") String user_id);

    @GET("read_notification.php")
    Observable<ReadNotiResponse> readNotification(@Query("notification_id") String notiId);

    /**
     * All eight registration values go out as query parameters; any passed as null are left out of
     * the URL.
     */
    @GET("register.php")
    Observable<RegisterResponse> register(@Query("phone_number") String phone_number,
                                          @Query("device_id") String device_id,
                                          @Query("android_id") String android_id,
                                          @Query("member_code") String member_code,
                                          @Query("member_status") String member_status,
                                          @Query("category") String category,
                                          @Query("emailid") String emailid,
                                          @Query("name") String name);


    /**
     * Takes no parameters; the hash comes entirely from the server.
     */
    @GET("payuhash.php")
    Observable<HashResponse> getHash();

    /**
     * All nine transaction fields are plain strings in the query. The parameter names, reciept
     * included, must match what the script reads.
     */
    @GET("payment.php")
    Observable<PaymentResponseOwn> onPayment(@Query("transaction_id") String transaction_id,
                                             @Query("reciept") String reciept,
                                             @Query("card_type") String card_type,
                                             @Query("order_info") String order_info,
                                             @Query("amount") String amount,
                                             @Query("message") String message,
                                             @Query("trans_ref") String trans_ref,
                                             @Query("created_date") String created_date,
                                             @Query("trans_code_desc") String trans_code_desc);
}
