package app.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galsarex.quote.MainActivity1;

public class MainFragment extends Fragment {
	/**
	 * Static, so each call to onCreate overwrites it for every instance.
	 */
	public static MainActivity1 mainActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException if the result is not a MainActivity1.
		mainActivity=((MainActivity1)getActivity());
	}

}
