/*
 * Checks user input against regular expressions for emails, legacy account names and passwords;
 * null or empty input always returns false.
 */
package com.elderix.shix.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EvtenorRegexUtils {


    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        String reg = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static boolean isOldSimpleAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        String reg = "^[0-9a-zA-Z]{5,}$";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(account);
        return matcher.matches();
    }



    //密码
    public static boolean isPassword(String password){
        if(TextUtils.isEmpty(password))return false;
        //至少8位，且包含大写字母、小写字母、数字、符号中的至少三类
        String strongRegex = "^(?![0-9a-z]+$)(?![0-9A-Z]+$)(?![0-9\\W_]+$)(?![a-z\\W_]+$)(?![a-zA-Z]+$)(?![A-Z\\W_]+$)[a-zA-Z0-9\\W_]+.{7,15}$";
        //只允许可打印的ASCII字符
        String printableRegex = "^[\\x20-\\x7e]+$";
        Pattern strongPattern = Pattern.compile(strongRegex);
        Matcher strongMatcher = strongPattern.matcher(password);
        Pattern printablePattern = Pattern.compile(printableRegex);
        Matcher printableMatcher = printablePattern.matcher(password);
        // The lookaheads reject every two-class mix, so "abcdefg1" fails. The printable check
        // rejects non-ASCII that \W would accept. "Abcdefg1" passes both.
        boolean isStrong = strongMatcher.matches();
        boolean isPrintable = printableMatcher.matches();
        return isStrong&&isPrintable;
    }



}
