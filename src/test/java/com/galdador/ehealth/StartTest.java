/*
 * Robolectric tests of the start screens. The first logs in, reads stubs/data.json and checks that
 * the home grid lists the configured health modules and then the assistant modules in order, plus
 * an add tile; it then switches to the More tab and back. The second checks that a wrong password
 * shows the server's message and leaves the user logged out.
 */
package com.galdador.ehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.ehealth.ui.user.LoginActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: log in against the stub server and see the home tab. */
public class StartTest extends AppTestBase {

    @Test
    public void loginShowsHomeTabWithTheServersModules() throws Exception {
        MainActivity main = login();
        // Read relative to the working directory; the expected modules come from
        // appConfigs.default.
        JSONObject config = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), "UTF-8"))
                .getJSONObject("appConfigs").getJSONObject("default");
        // Health modules come first, then assistant ones, the same order the grid must show.
        List<Object> modules = new ArrayList<>(config.getJSONArray("HealthFunctions"));
        modules.addAll(config.getJSONArray("AssistantFunctions"));
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        assertTrue(grid.isShown());
        assertFalse(main.findViewById(R.id.reAbout).isShown());
        // fewer than 11 modules: all of them, then the add tile
        assertEquals(modules.size() + 1, grid.getAdapter().getCount());
        for (int i = 0; i < modules.size(); i++) {
            // A null convertView makes the adapter build a fresh view for each position.
            TextView name = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.txtModuleName);
            assertEquals(((JSONObject) modules.get(i)).getString("FUNC_NAME"), name.getText().toString());
        }
        main.findViewById(R.id.tabMore).performClick();
        // Switching to More hides the grid and shows the About row; Home brings the grid back.
        waitFor(() -> main.findViewById(R.id.reAbout).isShown());
        assertFalse(grid.isShown());
        main.findViewById(R.id.tabHome).performClick();
        waitFor(grid::isShown);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.txtUID)).setText("test001");
        ((EditText) a.findViewById(R.id.txtPwd)).setText("654321");
        a.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> lastToast() != null);
        assertEquals("密码错误，请重新输入", lastToast());
        // A failed login starts no activity and stores no user info.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(app.getUserInfo());
    }
}
