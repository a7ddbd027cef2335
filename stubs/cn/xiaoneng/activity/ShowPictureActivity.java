// Stand-in for the Xiaoneng chat SDK's ShowPictureActivity: shows the local picture named by the "picturelocal" extra.
package cn.xiaoneng.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class ShowPictureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        String path = getIntent().getStringExtra("picturelocal");
        if (path != null && !"unknown".equals(path)) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        setContentView(imageView);
    }
}
