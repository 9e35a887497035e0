package com.dialog;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Zeigt einen DatePickerDialog als DialogFragment an. Das Startdatum kommt über setArguments mit
 * den Schlüsseln "year", "month" (0-basiert, wie Calendar.MONTH) und "day"; das gewählte Datum
 * geht an den Listener, der mit setCallBack übergeben wurde.
 */
public class DatePickerFragment extends DialogFragment {

	private OnDateSetListener ondateSet;

	/**
	 * Legt fest, welcher Listener das gewählte Datum bekommt.
	 * @param ondate - der Listener, der beim Bestätigen des Datums aufgerufen wird.
	 */
	public void setCallBack(OnDateSetListener ondate) {
		ondateSet = ondate;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Datum aus den Argumenten lesen
		Bundle args = getArguments();
		int year = args.getInt("year");
		int month = args.getInt("month");
		int day = args.getInt("day");

		return new DatePickerDialog(getActivity(), ondateSet, year, month, day);
	}
}
