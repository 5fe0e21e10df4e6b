/*
 * Lists the claim images passed in the intent extra "TClaimImage", one ImageView per row, each
 * filled by ImageLoadUtils from that image's IMG_PATH.
 */
package com.galdador.ehealth.ui.health.info;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TClaimImage;
import com.galdador.utils.ImageLoadUtils;

import java.util.List;

/** 理赔影像: the claim images handed as "TClaimImage". */
public class ImageListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.list_screen, "理赔影像");

        List<TClaimImage> images = (List<TClaimImage>) getIntent().getSerializableExtra("TClaimImage");
        ((ListView) findViewById(R.id.listView)).setAdapter(new ArrayAdapter<TClaimImage>(this, 0, images) {
            // Resource id 0 is never inflated, because this override builds every row itself: a
            // recycled convertView is reused as the ImageView, otherwise a new one is made.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                // Lets the view's bounds follow the picture's aspect ratio, so each row's height
                // matches its image.
                view.setAdjustViewBounds(true);
                ImageLoadUtils.load(getContext(), getItem(position).getIMG_PATH(), view);
                return view;
            }
        });
    }
}
