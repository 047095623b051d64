/*
 * Runs as a normal activity, or draws a test layout into another activity handed over through
 * setActivity. It shows the code and user id returned by a launched activity in a short toast, and
 * translates numeric channel ids into three-digit service ids. A flag in the restored state, read
 * in onCreate, picks between the two startup paths. The second path relies on setActivity having
 * been called beforehand. The channel mapping and the notification method keep no state.
 */
package brivalio.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

public class BrivalioChannelActivity extends Activity {

	private static final String TAG = "BRIVALIO_CHANNEL";
	/**
	 * The context.
	 */
	Context ctx;
	private Activity otherActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		boolean othercall = false;
		// The flag can come only from a restored state bundle, so a first launch, where
		// savedInstanceState is null, always takes the normal path.
		if (savedInstanceState != null) {
			othercall = savedInstanceState.getBoolean(
					"KEY_START_FROM_OTHER_ACTIVITY", false);
		}

		// This path draws into the activity stored by setActivity, so that call must come first,
		// and super.onCreate is not reached here.
		if (othercall) {
			LinearLayout lay = new LinearLayout(otherActivity);
			lay.setOrientation(LinearLayout.VERTICAL);

			otherActivity.setContentView(R.layout.test);
		}
		if (!othercall)
			super.onCreate(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// shows the returned code and userid
		switch (resultCode) {
		case RESULT_OK:
			// An OK result that returns no intent or no extras shows nothing.
			if (data == null || data.getExtras() == null)
				break;
			Bundle bundle = data.getExtras();
			// Missing keys fall back to defaults, so extras lacking both values show "0:null".
			int code = bundle.getInt("code");
			String userid = bundle.getString("userid");
			Toast.makeText(this, code + ":" + userid, Toast.LENGTH_SHORT).show();
			break;
		case RESULT_CANCELED:
			break;
		}
	}

	public void setActivity(Activity o) {

		Log.d(TAG, "setActivity..." + o);

		otherActivity = o;
	}

	// Maps a channel id to its service id; unknown ids map to "997".
	public String getChanleId(String ChanId) {
		String ret = null;
		// Integer.valueOf throws NumberFormatException for null or non-numeric text, so callers
		// must pass decimal digits; for example "520" lands in the case shared with 518 and 519
		// and returns "990", the same result as 202.
		switch (Integer.valueOf(ChanId)) {
		case 7:
			ret = "999";
			break;
		case 8:
			ret = "998";
			break;
		case 16:
			ret = "991";
			break;
		case 20:
			ret = "976";
			break;
		case 26:
			ret = "981";
			break;
		case 39:
			ret = "975";
			break;
		case 63:
			ret = "987";
			break;
		case 89:
			ret = "994";
			break;
		case 95:
			ret = "977";
			break;
		case 156:
			ret = "992";
			break;
		case 160:
			ret = "995";
			break;
		case 161:
			ret = "993";
			break;
		case 168:
			ret = "996";
			break;
		case 202:
			ret = "990";
			break;
		case 345:
			ret = "889";
			break;
		case 387:
			ret = "989";
			break;
		case 400:
			ret = "988";
			break;
		case 518:
		case 519:
		case 520:
			ret = "990";
			break;
		case 558:
			ret = "887";
			break;
		case 572:
			ret = "884";
			break;
		case 573:
			ret = "885";
			break;
		case 621:
			ret = "982";
			break;
		case 545:
			ret = "984";
			break;
		case 546:
			ret = "985";
			break;
		case 547:
			ret = "986";
			break;
		case 562:
			ret = "985";
			break;
		case 563:
			ret = "985";
			break;
		case 564:
			ret = "985";
			break;
		case 565:
			ret = "985";
			break;
		case 566:
			ret = "985";
			break;
		case 567:
			ret = "985";
			break;
		case 568:
			ret = "985";
			break;
		case 569:
			ret = "985";
			break;
		case 570:
			ret = "985";
			break;
		case 646:
			ret = "986";
			break;
		case 837:
			ret = "974";
			break;
		case 841:
			ret = "974";
			break;
		case 842:
			ret = "973";
			break;
		case 844:
			ret = "972";
			break;
		case 847:
			ret = "971";
			break;
		case 849:
			ret = "970";
			break;
		case 851:
			ret = "969";
			break;
		case 860:
			ret = "983";
			break;
		case 652:
			ret = "980";
			break;
		case 653:
			ret = "979";
			break;
		case 736:
			ret = "978";
			break;
		case 738:
			ret = "979";
			break;
		case 661:
			ret = "982";
			break;
		case 662:
			ret = "982";
			break;
		default:
			ret = "997";
			break;
		}
		return ret;
	}
	
	/**
	 * Always answers TRUE and never reads any of its three arguments.
	 */
	public Boolean startNotificationService(final Long cpid, final Integer gameseq, final Integer channelid) {
		 return Boolean.TRUE;
	}
}
