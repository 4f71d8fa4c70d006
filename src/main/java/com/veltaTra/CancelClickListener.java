/*
 * Dialog button handler that only cancels its dialog; the midlet argument is ignored.
 */
package com.veltaTra;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	CancelClickListener(GameMidlet midlet) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
