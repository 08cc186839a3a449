package app.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galsarex.quote.MainActivity1;

public class MainFragment extends Fragment {
	/**
	 * Static, so each call to s0 overwrites it for every instance.
	 */
	public static MainActivity1 mainActivity;

	@Override
	public void s0(Bundle savedInstanceState) {
		super.s0(savedInstanceState);
		// The cast throws ClassCastException if the result is not a MainActivity1.
		mainActivity=((MainActivity1)o());
	}

}
