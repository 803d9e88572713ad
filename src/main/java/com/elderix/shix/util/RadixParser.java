/*
 * Converts between numeric text forms: longs to zero-padded uppercase hex, characters to hex or
 * binary text, and binary digit strings to hex through the hexStr lookup table.
 */
package com.elderix.shix.util;

public class RadixParser {

    static String[] hexStr =  { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F" };  
	
	/**
	 * 将整型变量转成16进制,若222->DE,填充0 len=4->00DE
	 */
	public static String toHex(Long data, int len) {
		StringBuilder strSb = new StringBuilder();
		String hex = Long.toHexString(data).toUpperCase();
		// Padding only lengthens; a longer hex form is returned whole, so 4096 with len 2 gives
		// "1000".
		if (len > hex.length()) {
			for (int i = hex.length(); i < len; i++) {
				strSb.append("0");
			}
		}
		strSb.append(hex);
		return strSb.toString();
	}
	 //字符串的ASCII码转十六进制字符串

    public static String toHexString(String s) {
        String str = "";
        for (int i = 0; i < s.length(); i++) {
            int ch = (int) s.charAt(i);
            // Each char gives at least two lowercase digits, so "AB" gives "0x4142".
            str = str + String.format("%02x", ch);
        }
        return "0x" + str;
    }



	//字符串转二进制字符串
	public static String StrToBinstr(String str) {
		   char[] strChar = str.toCharArray();
		   String result = "";
		   for (int i = 0; i < strChar.length; i++) {
		   // Leading zeros are dropped and each value gets a trailing space, so "A" gives "1000001
		   // ".
		   result += Integer.toBinaryString(strChar[i]) + " ";
		   }
		   return result;
	}
	
	//二进制转十六进制
	public static String b2h(String b) {
	        System.out.println(b);
	        int i;
	        i = b.length() % 4;
	        if (i != 0) {
	            // Left-pads to a multiple of four bits, so "101" becomes "0101" and yields "5".
	            for (int j = 0; j < 4 - i; j++) {
	                b = "0" + b;
	            }
	        }
	        int length = b.length();
	        StringBuilder sb = new StringBuilder();
	        for (int k = 0; k < length / 4; k++) {
	            int nibble = 0;
	            for (int g = k * 4; g < k * 4 + 4; g++) {
	                nibble = nibble << 1;
	                nibble = nibble | (b.charAt(g) - '0');
	            }
	            sb.append(hexStr[nibble]);
	        }
	        return sb.toString();
	}

}
