/*
 * Holds Chinese error messages for failures in ad display, page data, browser setup, model parsing
 * and template matching; none of the fields are final.
 */
package Midatec;

public class Irreprehensibleness_2 {
    public static String Synerex = "广告已经展示过，就不能再次使用了";
    public static String Hearthstead = "页面数据为空";
    public static String Irreprehensibleness = "ADBrowser 初始化失败，context或view为空";
    public static String Dorvatra = "riaidModel解析为空";
    public static String Shippon = "联盟下发的模版数据不匹配";
}
