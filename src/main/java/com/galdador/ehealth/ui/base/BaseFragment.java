/*
 * Fragment base that caches the application object as AppContext in onAttach, so appContext is
 * null before attachment and set from then on.
 */
package com.galdador.ehealth.ui.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.galdador.ehealth.app.AppContext;

public class BaseFragment extends Fragment {

    protected AppContext appContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = (AppContext) context.getApplicationContext();
    }
}
