/*
 * Exercises several library handler classes under Robolectric. The tests cover committing keyboard
 * content into a ContentEditText through Notes, a container factory, ClickDispatcher kinds on a
 * date picker, bottom navigation, an action mode and a toolbar, reading sample tables built by
 * box, and a status bundle. Each test builds its own objects, so no state carries from one test to
 * another.
 */
package app.quiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipDescription;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import actionmode.ActionModeSession;
import androidx.appcompat.widget.Toolbar;
import bottomnavigation.BottomNavigationMenuLayout;
import com.google.android.gms.internal.ads.Il;
import com.google.android.gms.internal.ads.l1;
import com.google.android.gms.internal.ads.pm;
import com.google.android.gms.internal.ads.y7;
import com.google.android.material.datepicker.k_2;
import components.Container;
import inputcontent.InputContent;
import inputcontent.ProvidedInstance;
import inputinfo.ContentInfoSource;
import menu.MenuBuilder;
import menu.MenuItemData;
import navigation.NavigationItemView;
import widget.ContentEditText;
import widget.ExpandedActionViewPresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryHandlersTest {

    /** Serves every note as the text "Harappa". */
    public static class Notes extends ContentProvider {
        /**
         * Returning true lets Robolectric register the provider with no further setup.
         */
        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            return "text/plain";
        }

        /**
         * Each open writes a fresh temp file with the text Harappa and returns it read-only. An
         * IOException is rethrown as FileNotFoundException, the only checked exception openFile
         * may declare.
         */
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                File note = File.createTempFile("note", ".txt");
                Files.writeString(note.toPath(), "Harappa");
                return ParcelFileDescriptor.open(note, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contentFromTheKeyboardLandsInTheText() {
        // Registers Notes under the authority notes, which the content URI below names.
        Robolectric.setupContentProvider(Notes.class, "notes");
        ContentEditText edit = new ContentEditText(RuntimeEnvironment.getApplication());
        InputContentInfo info = new InputContentInfo(Uri.parse("content://notes/1"), new ClipDescription("note", new String[]{"text/plain"}));
        EditorInfo editorInfo = new EditorInfo();
        // Creating the input connection fills editorInfo, so the MIME type check must come after
        // it.
        InputConnection connection = edit.onCreateInputConnection(editorInfo);
        assertArrayEquals(new String[]{"text/plain"}, editorInfo.contentMimeTypes);
        // Flag 1 is InputConnection's grant-read-URI-permission flag; success means the note text
        // was read from Notes and inserted.
        assertTrue(connection.commitContent(info, 1, null));
        assertEquals("Harappa", edit.getText().toString());

        ContentEditText other = new ContentEditText(RuntimeEnvironment.getApplication());
        // requestPermission throws SecurityException, so the commit must return false and leave
        // the text empty.
        InputContent refused = new InputContent(new ContentInfoSource(info) {
            @Override
            public void requestPermission() {
                throw new SecurityException("no grant");
            }
        });
        // PlayLoadCallback with kind 0 wraps the second edit text so that commitContent goes
        // through it.
        assertFalse(new PlayLoadCallback(other, 0).commitContent(refused, 1, null));
        assertEquals("", other.getText().toString());
    }

    @Test
    public void theFactoryHandsOutItsInstance() {
        ProvidedInstance instance = new ProvidedInstance();
        Container container = new Container();
        // The container finds factories by class, and the instance it returns must be the very
        // object given to PlayLoadCallback with kind 3.
        container.factories.put(ProvidedInstance.class, new PlayLoadCallback(instance, 3));
        assertSame(instance, container.get(ProvidedInstance.class));
    }

    @Test
    public void clicksToggleCheckEndAndCollapse() {
        k_2 picker = new k_2();
        // The first click must give 2 and the second 1, so each click toggles between the two
        // values rather than setting a fixed one.
        new ClickDispatcher(picker, 3).onClick(null);
        assertEquals(2, picker.s0);
        new ClickDispatcher(picker, 3).onClick(null);
        assertEquals(1, picker.s0);

        AtomicInteger runs = new AtomicInteger();
        MenuItemData handled = new MenuItemData();
        handled.action = runs::incrementAndGet;
        MenuItemData plain = new MenuItemData();
        BottomNavigationMenuLayout menuView = new BottomNavigationMenuLayout(new MenuBuilder(), null);
        // An item with an action runs that action and stays unchecked, while an item without one
        // becomes checked.
        new ClickDispatcher(menuView, 4).onClick(new NavigationItemView(RuntimeEnvironment.getApplication(), handled));
        new ClickDispatcher(menuView, 4).onClick(new NavigationItemView(RuntimeEnvironment.getApplication(), plain));
        assertEquals(1, runs.get());
        assertFalse(handled.checked);
        assertTrue(plain.checked);

        ActionModeSession mode = new ActionModeSession(runs::incrementAndGet);
        // Kind 6 marks the mode finished and runs its callback once, which raises runs from 1 to
        // 2.
        new ClickDispatcher(mode, 6).onClick(null);
        assertTrue(mode.finished);
        assertEquals(2, runs.get());

        Toolbar toolbar = new Toolbar(RuntimeEnvironment.getApplication());
        // With no expanded presenter, this click has no item to collapse and must not throw.
        new ClickDispatcher(toolbar, 7).onClick(null);
        toolbar.mExpandedMenuPresenter = new ExpandedActionViewPresenter();
        toolbar.mExpandedMenuPresenter.currentExpandedItem = plain;
        plain.expanded = true;
        // Once the presenter holds an expanded item, the click collapses that item.
        new ClickDispatcher(toolbar, 7).onClick(null);
        assertFalse(plain.expanded);
    }

    /** A full box header, then the entry count and the entries, each of width bytes. */
    static pm box(int width, int count, long... values) {
        // Writing starts at byte 12, so bytes 0 to 11 stay zero as the header, followed by the
        // 4-byte count. box(4, 5, five values) allocates 16 + 4 * 5 = 36 bytes. count is written
        // as given and need not equal values.length; the first table passes a count of 3 with nine
        // values.
        ByteBuffer bytes = ByteBuffer.allocate(16 + width * values.length).position(12);
        bytes.putInt(count);
        for (long value : values) {
            if (width == 8) {
                bytes.putLong(value);
            } else {
                // Width 4 keeps only the low 32 bits, so 0xFFFFFFF0L goes in as the same four
                // bytes.
                bytes.putInt((int) value);
            }
        }
        return new pm(bytes.array());
    }

    @Test
    public void chunkReaderWalksSampleTables() throws Exception {
        for (int width : new int[]{4, 8}) {
            // The last offset needs more than 31 bits with width 4 and more than 32 bits with
            // width 8, so it checks that large offsets come back unchanged.
            long[] offsets = {100, 200, 300, 400, width == 8 ? 1L << 33 : 0xFFFFFFF0L};
            // chunks 1-2 hold 3 samples, 3-4 hold 2, 5 holds 4
            l1 chunks = new l1(box(4, 3, 1, 3, 1, 3, 2, 1, 5, 4, 1), box(width, 5, offsets), width == 8);
            // Read as triples starting with the first chunk number, (1,3,1), (3,2,1) and (5,4,1).
            // Each run lasts until the next first chunk, and the last run lasts to the end, giving
            // 3, 3, 2, 2, 4.
            int[] samples = {3, 3, 2, 2, 4};
            for (int chunk = 0; chunk < 5; chunk++) {
                assertTrue(chunks.a());
                assertEquals(offsets[chunk], chunks.d);
                assertEquals(samples[chunk], chunks.c);
            }
            // A call after the fifth chunk must report false.
            assertFalse(chunks.a());
        }
        try {
            // A table whose first entry starts at chunk 2 must be rejected with y7 and this exact
            // message.
            new l1(box(4, 1, 2, 3, 1), box(4, 1, 100), false);
            fail();
        } catch (y7 e) {
            assertEquals("first_chunk must be 1", e.getMessage());
        }
    }

    @Test
    public void statusBundleKeepsTheLastCodePerKey() {
        Il status = new Il();
        // Two calls on key a must leave only the later code, and the text passed along with b must
        // not change the code stored for b.
        status.C("a");
        status.H("a");
        status.a("b", "ignored");
        assertEquals(2, status.v.getInt("a"));
        assertEquals(3, status.v.getInt("b"));
    }
}
