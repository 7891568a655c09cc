package com.selviro.blue;

//=======================================================================
//源文件: R.java
//=======================================================================
public final class R {//编译器自动生成的类
	private R() {
	}
	/************************************//*[ 字符串资源 ]**/
	public static final class string {
		public static final int connect_fail_text = 2131755163;
		public static final int connect_text = 2131755166;
		public static final int connected_text = 2131755170;
		public static final int connectting_text = 2131755175;
		public static final int device_disconnect_text = 2131755189;
		public static final int device_list_text = 2131755191;
		public static final int device_unconnect_text = 2131755198;
		public static final int disconnect_text = 2131755232;
		public static final int scan_device_text = 2131755579;
		public static final int scanning_text = 2131755581;
		public static final int start_scan_text = 2131755638;
		public static final int wait_connect_finish_text = 2131755729;
		public static final int wait_disconnect_finish_text = 2131755730;

		private string() {
		}
	}
}
