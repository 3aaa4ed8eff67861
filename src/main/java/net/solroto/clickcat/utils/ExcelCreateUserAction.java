/*
 * validate runs its checks in a fixed order and returns the first failing message: length, digits,
 * birth date, date range, region, then the check character. The region list is searched with
 * commas around each two-digit code, so only a whole code can match.
 */
package net.solroto.clickcat.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a resident identity card number (15 or 18 characters): digits, birth date, region code
 * and, for 18 characters, the check character.
 */
public class ExcelCreateUserAction {

    private static final String AREAS = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * "ok" for a valid number, otherwise what is wrong with it.
     */
    public static String validate(String idcard) throws ParseException {
        if (idcard == null || (idcard.length() != 15 && idcard.length() != 18)) {
            return "身份证号码长度应为15位或18位";
        }
        String body = idcard.length() == 18 ? idcard.substring(0, 17) : idcard;
        if (!body.matches("\\d+")) {
            return "身份证号码除最后一位外都应为数字";
        }
        // A 15-character number holds a six-digit date, so "850312" becomes "19850312"; an
        // 18-character number takes eight digits from the body.
        String birth = idcard.length() == 18 ? body.substring(6, 14) : "19" + body.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Date date = format.parse(birth);
        // Parsing is lenient, so "19850230" rolls over to 2 March and formats as "19850302"; the
        // round trip rejects such dates.
        if (!format.format(date).equals(birth)) {
            return "身份证生日无效";
        }
        // The eight-digit date text is compared as a string with "1900", so "18991231" is
        // rejected.
        if (date.after(new Date()) || birth.compareTo("1900") < 0) {
            return "身份证生日不在有效范围";
        }
        if (!AREAS.contains("," + body.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        if (idcard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            // Worked example: a weighted sum of 134 gives 134 % 11 = 2, which selects 'X'; a
            // lowercase x passes because of toUpperCase.
            if (Character.toUpperCase(idcard.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "ok";
    }
}
