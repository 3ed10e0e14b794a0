package com.example.yhsdk_lib_2_2;

/** 自动生成的 R.java 文件。请勿修改！
 */
public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020022;
    }
    public static final class string {
        public static final int app_name=0x7f06000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f07000b;
        public static final int AppTheme=0x7f07000c;
    }
}
