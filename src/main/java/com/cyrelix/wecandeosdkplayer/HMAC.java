package com.cyrelix.wecandeosdkplayer;

import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the Authorization token that WecandeoSdk appends to the DRM license request URL. The
 * token changes every second because it embeds the current time.
 */
public class HMAC {




    /**
     * Signs "gid.timestamp" with HMAC-SHA256 keyed by secretkey, then Base64-encodes "CYRELIX
     * gid.timestamp:mac". For gid "g1" the signed text is "g1." plus 14 digits, and the mac is 32
     * bytes, which is 44 Base64 characters. A null gid becomes "null"; a null secretkey throws.
     */
    public String encode(String gid, String secretkey) throws Exception {
        Mac sha256_HMAC = Mac.getInstance("HmacSHA256");

        SecretKeySpec secret_key = new SecretKeySpec(secretkey.getBytes(), "HmacSHA256");
        sha256_HMAC.init(secret_key);


        String currentData = getCurrentTime();

        StringBuilder sb = new StringBuilder();
        sb.append(gid).append(".").append(currentData);




        String firstHashedString =  printBase64Binary(sha256_HMAC.doFinal(sb.toString().getBytes()));


        StringBuilder secondsb = new StringBuilder();
        secondsb.append("CYRELIX").append(" ").append(sb.toString()).append(":").append(firstHashedString);
        String hmac = secondsb.toString();

        byte[] data=hmac.getBytes("UTF-8");
        String reString = printBase64Binary(data);

        return reString;
    }

    /**
     * Same token, except green replaces "CYRELIX " verbatim. No separator is added after green,
     * so any space must be part of green.
     */
    public String encode(String gid, String secretkey, String green) throws Exception {
        Mac sha256_HMAC = Mac.getInstance("HmacSHA256");

        SecretKeySpec secret_key = new SecretKeySpec(secretkey.getBytes(), "HmacSHA256");
        sha256_HMAC.init(secret_key);


        String currentData = getCurrentTime();

        StringBuilder sb = new StringBuilder();
        sb.append(gid).append(".").append(currentData);




        String firstHashedString =  printBase64Binary(sha256_HMAC.doFinal(sb.toString().getBytes()));


        StringBuilder secondsb = new StringBuilder();
        secondsb.append(green).append(sb.toString()).append(":").append(firstHashedString);
        String hmac = secondsb.toString();

        byte[] data=hmac.getBytes("UTF-8");
        String reString = printBase64Binary(data);

        return reString;
    }



    /**
     * Second resolution, yyyyMMddHHmmss in Seoul time, always 14 digits.
     */
    private static String getCurrentTime(){

        /*
         *	시간구하기
         */

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        TimeZone utc = TimeZone.getTimeZone("Asia/Seoul");
        dateFormat.setTimeZone(utc);
        Calendar cal = Calendar.getInstance(utc);
        Date date = new Date(cal.getTimeInMillis());
        String currentData = dateFormat.format(date);

        return currentData;
    }

    public static String printBase64Binary(byte[] bytes)
    {
        // NO_WRAP inserts no line breaks, so the token stays on one line.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }


}
