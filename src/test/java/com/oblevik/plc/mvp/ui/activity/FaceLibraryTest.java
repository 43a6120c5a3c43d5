/*
 * Exercises the local face library: importing pictures from external storage, recognising preview
 * frames against enrolled users, and adding and deleting a user by hand. Faces are plain grey
 * patterns at the camera preview size, written as PNG files for enrolment or as NV21 frames for
 * the camera. The database, preferences and face SDK managers are held in static instances, which
 * are cleared before each test so each test starts from an empty library.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.Manifest;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oblevik.plc.R;
import com.oblevik.plc.TestApp;
import com.oblevik.plc.manager.CameraPreviewManager;
import com.oblevik.plc.manager.FaceDBManager;
import com.oblevik.plc.manager.FaceSDKManager;
import com.oblevik.plc.manager.ImportFileManager;
import com.oblevik.plc.manager.ShareManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.function.IntBinaryOperator;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceLibraryTest {
    /**
     * Pictures and frames both use the preview size, so enrolled and live images are the same
     * size.
     */
    private static final int W = CameraPreviewManager.PREVIEW_WIDTH;
    private static final int H = CameraPreviewManager.PREVIEW_HEIGHT;
    /** Grey levels of three different "faces". */
    private static final IntBinaryOperator FACE_A = (x, y) -> x < W / 2 ? 40 : 210;
    private static final IntBinaryOperator FACE_B = (x, y) -> y < H / 2 ? 40 : 210;
    /**
     * A checkerboard of quadrants, dark where x and y fall in the same half, unlike either
     * enrolled split.
     */
    private static final IntBinaryOperator STRANGER = (x, y) -> (x < W / 2) == (y < H / 2) ? 40 : 210;

    private Application app;

    @BeforeClass
    public static void plc() throws Exception {
        TestApp.plc();
    }

    @Before
    public void freshLibrary() {
        app = RuntimeEnvironment.getApplication();
        // Nulling the static instance makes the next getInstance build a new manager instead of
        // reusing one from an earlier test.
        ReflectionHelpers.setStaticField(FaceDBManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ShareManager.class, "instance", null);
        ReflectionHelpers.setStaticField(FaceSDKManager.class, "instance", null);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void closePort() {
        TestApp.closeSerialPort();
    }

    /**
     * Writes a grey PNG in which each pixel repeats the level in red, green and blue, so 210 gives
     * 0xD2D2D2. The folder is created first if needed.
     */
    private static File picture(File dir, String name, IntBinaryOperator face) throws Exception {
        BufferedImage image = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                int v = face.applyAsInt(x, y);
                image.setRGB(x, y, (v << 16) | (v << 8) | v);
            }
        }
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Builds an NV21 frame: W × H luma bytes from the pattern, then W × H / 2 chroma bytes set to
     * 128, the neutral value, so the frame is grey.
     */
    private static byte[] frame(IntBinaryOperator face) {
        byte[] nv21 = new byte[W * H * 3 / 2];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                nv21[y * W + x] = (byte) face.applyAsInt(x, y);
            }
        }
        for (int i = W * H; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        return nv21;
    }

    @Test
    public void importStoresEachPictureEmptiesTheFolderAndOpensTheDashboard() throws Exception {
        // Both pictures go into the import folder before the home screen is built. The screen
        // imports them and then finishes into LocalStateActivity.
        File importDir = new File(Environment.getExternalStorageDirectory(), ImportFileManager.IMPORT_DIR);
        picture(importDir, "zhang.png", FACE_A);
        picture(importDir, "wang.png", FACE_B);
        LocalHomeActivity home = Robolectric.buildActivity(LocalHomeActivity.class).setup().get();
        TestApp.waitFor("the import", 20, home::isFinishing);
        assertEquals(LocalStateActivity.class.getName(), TestApp.nextActivity(home));
        List<FaceDBManager.User> users = FaceDBManager.getInstance(app).queryUsers();
        assertEquals(2, users.size());
        // The user name is the file name without its extension and the image name is the file
        // itself. The folder is emptied and the DB state flag is set.
        assertTrue(users.stream().anyMatch(u -> u.userName.equals("zhang") && u.imageName.equals("zhang.png")));
        assertEquals(0, importDir.listFiles().length);
        assertTrue(ShareManager.getInstance(app).getDBState());
    }

    @Test
    public void aKnownFaceOpensTheDoorScreenAndAStrangerOnlyGetsTheTip() throws Exception {
        File dir = new File(app.getCacheDir(), "faces");
        FaceDBManager db = FaceDBManager.getInstance(app);
        // Enrols two users from features extracted out of their PNGs, and only after both are
        // added loads the databases into the SDK.
        db.addUser("zhang", "zhang.png", FaceSDKManager.getInstance()
                .extract(BitmapFactory.decodeFile(picture(dir, "zhang.png", FACE_A).getPath())));
        db.addUser("wang", "wang.png", FaceSDKManager.getInstance()
                .extract(BitmapFactory.decodeFile(picture(dir, "wang.png", FACE_B).getPath())));
        FaceSDKManager.getInstance().initDataBases(app);

        LocalFaceActivity activity = Robolectric.buildActivity(LocalFaceActivity.class).setup().get();
        // The frame is handled inside the callback, so results can be asserted at once. A stranger
        // gets the tip and no new screen, while a known face starts LocalOpenDoorActivity.
        shadowOf(activity.mCameraManager.getCamera()).invokePreviewCallback(frame(STRANGER));
        assertEquals("人脸库中没有此人", ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());
        assertFalse(activity.isFinishing());
        assertNull(TestApp.nextActivity(activity));

        shadowOf(activity.mCameraManager.getCamera()).invokePreviewCallback(frame(FACE_B));
        assertEquals(LocalOpenDoorActivity.class.getName(), TestApp.nextActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFaceIsAddedByNameAndDeletedFromTheList() {
        LocalAddFaceActivity add = Robolectric.buildActivity(LocalAddFaceActivity.class).setup().get();
        // Saving a captured face with no name only raises a toast and stores nothing.
        shadowOf(add.mCameraManager.getCamera()).invokePreviewCallback(frame(FACE_A));
        TestApp.click(add.findViewById(R.id.tv_save));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(FaceDBManager.getInstance(app).queryUsers().isEmpty());

        ((EditText) add.findViewById(R.id.et_name)).setText("li");
        TestApp.click(add.findViewById(R.id.tv_save));
        assertTrue(add.isFinishing());
        assertEquals("li", FaceDBManager.getInstance(app).queryUsers().get(0).userName);

        LocalFaceInfoActivity info = Robolectric.buildActivity(LocalFaceInfoActivity.class).setup().get();
        ListView list = info.findViewById(R.id.lv_face);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("li", list.getAdapter().getItem(0));
        // Long-pressing item 0 removes the user from both the adapter and the database; the view
        // passed can be null.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(FaceDBManager.getInstance(app).queryUsers().isEmpty());
        TestApp.click(info.findViewById(R.id.tv_add));
        assertEquals(LocalAddFaceActivity.class.getName(), TestApp.nextActivity(info));
    }
}
