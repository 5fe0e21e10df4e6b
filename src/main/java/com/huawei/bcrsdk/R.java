package com.huawei.bcrsdk;

public final class R {

	public static final class color {
		public static final int	emui_color_gray_1	= 0x7f0d0000;
		public static final int	emui_color_gray_10	= 0x7f0d0001;
		public static final int	emui_color_gray_7	= 0x7f0d0002;
	}

	public static final class drawable {
		public static final int	mlkit_apk	= 0x7f020143;
	}

	public static final class id {
		public static final int	enable_service_text	= 0x7f100179;
		public static final int	mlkit_camera_auto_focus	= 0x7f100013;
		public static final int	mlkit_camera_ha_quit	= 0x7f100014;
		public static final int	mlkit_camera_picture_ha_begin	= 0x7f100015;
		public static final int	mlkit_camera_picture_ha_end	= 0x7f100016;
		public static final int	mlkit_camera_preview_ha_begin	= 0x7f100017;
		public static final int	mlkit_camera_preview_ha_end	= 0x7f100018;
	}

	public static final class layout {
		public static final int	activity_endisable_service	= 0x7f04003f;
	}

	public static final class string {
		public static final int	app_name	= 0x7f090060;
		public static final int	hms_apk_not_installed_hints	= 0x7f090015;
		public static final int	hms_bindfaildlg_message	= 0x7f090016;
		public static final int	hms_bindfaildlg_title	= 0x7f0900a2;
		public static final int	hms_confirm	= 0x7f090017;
		public static final int	hms_is_spoof	= 0x7f090018;
		public static final int	hms_spoof_hints	= 0x7f090019;
	}

	public static final class style {
		public static final int	Base_Translucent	= 0x7f0c00db;
	}
}
