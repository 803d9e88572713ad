/*
 * Manages a switch panel's accessories from its detail screen. The panel is built with two paired
 * accessories and one waiting nearby, and the grid labels them by type and number, such as
 * "DOORWINDOW 1". The test renames, deletes and adds in that order and checks each step in the
 * grid and on the server record or the panel. The rename helper opens a tile's menu, picks
 * change-name, fills the input dialog and confirms.
 */
package com.elderix.shix.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elderix.shix.R;
import com.elderix.shix.Views;
import com.elderix.shix.ui.socket.SocketDetailActivity;
import com.elderix.shix.ui.socket.SocketPartsManagementActivity;
import com.evtenor.lib.ui.TitleBar;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;
import standin.rest.Accounts;
import standin.rest.Switches;
import standin.socket.SmartSocket;

/** A switch panel's accessories: the list, rename, delete, and adding one the panel pairs. */
@RunWith(RobolectricTestRunner.class)
public class SwitchPartsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    @Test
    public void accessoriesAreListedRenamedDeletedAndAdded() throws Exception {
        Accounts.User user = Home.loggedIn();
        SmartSocket panel = Home.device(Switches.TYPE_PANEL, "3.2", "Hall panel", user)
                .paired("A1", "DOORWINDOW").paired("B2", "MOTION").pairingNearby("C3", "EMERGENCY").plugIn();

        Activity detail = Home.open(Home.mainScreen(panel), "Hall panel", SocketDetailActivity.class);
        // A panel's detail screen shows the control entry, and tapping it opens the parts grid.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_socket_control).getVisibility());
        Home.click(detail.findViewById(R.id.txt_socket_control));
        Activity parts = Home.screen(detail, SocketPartsManagementActivity.class);
        RecyclerView grid = parts.findViewById(R.id.rcy_switch_parts);
        // Waiting for the second label ensures both paired accessories have loaded before any tile
        // is used.
        Home.until(parts, () -> Home.row(grid, "MOTION 2") != null);
        assertNotNull(Home.row(grid, "DOORWINDOW 1"));

        // Rename: an empty name is refused, then a new one is kept.
        rename(parts, grid, "DOORWINDOW 1", "");
        // The empty name is turned back with the edit_new_name toast.
        assertEquals(Home.string(R.string.edit_new_name), Views.toast());
        rename(parts, grid, "DOORWINDOW 1", "Front door");
        Home.until(parts, () -> Home.row(grid, "Front door") != null);
        // The server's first accessory for the panel now carries the new name.
        assertEquals("Front door", Switches.accessoriesOf(Switches.byCode(panel.code())).get(0).name);

        // Delete: the panel drops it and acknowledges over MQTT; the list follows.
        Home.click(Home.row(grid, "MOTION 2"));
        // Tapping a tile opens a menu whose delete entry then asks for confirmation.
        Home.click(Views.dialog().getWindow().getDecorView().findViewById(R.id.txt_delete));
        View confirm = Views.dialog().getWindow().getDecorView();
        assertTrue(Home.texts(confirm).contains(Home.string(R.string.del_control)));
        Home.click(confirm.findViewById(R.id.btn_dialog_confirm));
        Home.until(parts, () -> Home.row(grid, "MOTION 2") == null);
        assertNull(Home.row(grid, "MOTION 2"));
        // panel.accessories() lists the codes the panel still holds, so B2 is gone and A1 stays.
        assertEquals(Arrays.asList("A1"), panel.accessories());

        // Add: the panel pairs the accessory waiting nearby.
        ((TitleBar) parts.findViewById(R.id.tb_switch_parts)).mImgRight.performClick();
        // A wait dialog with please_wait_for_configure is shown while the panel pairs.
        assertTrue(Home.texts(Views.dialog().getWindow().getDecorView()).contains(Home.string(R.string.please_wait_for_configure)));
        // C3 appears as "EMERGENCY 2" because after the delete it is second in the grid.
        Home.until(parts, () -> Home.row(grid, "EMERGENCY 2") != null);
        // The wait dialog is gone once the paired accessory is listed.
        assertNull(Views.dialog());
        assertEquals(Arrays.asList("A1", "C3"), panel.accessories());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    private static void rename(Activity parts, RecyclerView grid, String name, String newName) {
        Home.click(Home.row(grid, name));
        Home.click(Views.dialog().getWindow().getDecorView().findViewById(R.id.txt_change_name));
        View input = Views.dialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.et_dialog_message)).setText(newName);
        Home.click(input.findViewById(R.id.btn_dialog_confirm));
    }
}
