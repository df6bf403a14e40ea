package Quametra;

public final class R {

	public static final class id {
		public static int coil_request_manager;

		static {
			coil_request_manager = 0x7f0a0104;
		}

	}

}
