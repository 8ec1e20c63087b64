/*
 * Exercises PageManager inside a BJMGFDialog. Each test shows a TestDialog whose createPage adds a
 * root TestPage, then adds, replaces, clears and pops pages while TestPage records create, resume
 * and detach in the shared log. The container helper finds the view group holding the current
 * page, so the tests can check that only one page view is attached at a time. The checks cover the
 * stack size seen during creation, back on the first page, a page that leaves during its own
 * setView, close views wired by name, and the welcome dialog.
 */
package com.jalvivel.foundation.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageManagerTest {

    /**
     * Page callbacks in order of arrival. setUp clears the log after the dialog is shown, so the
     * root's creation is not in it.
     */
    private final List<String> log = new ArrayList<String>();
    private Activity activity;
    private TestDialog dialog;

    class TestDialog extends BJMGFDialog {
        TestDialog(Context context) {
            super(context, null, 13);
        }

        @Override
        protected void createPage() {
            // Makes root the first page; root's setView therefore sees a stack size of 0.
            manager.addPage(new TestPage("root", this));
        }
    }

    class TestPage extends BaseDialogPage<Object> {
        final String name;
        /**
         * Stack size read inside setView, with -1 meaning setView has not run; it shows whether
         * the previous page was pushed before the new one is created.
         */
        int stackSizeAtSetView = -1;
        /**
         * When set, setView jumps to this page with clearTopPage, modelling a page that leaves
         * while it is being created.
         */
        BasePage goToOnCreate;

        TestPage(String name, BJMGFDialog dialog) {
            super(ReflectResourceId.getLayoutId(activity, "bjmgf_sdk_modify_msg_not_received"),
                    activity, dialog.getManager(), dialog);
            this.name = name;
        }

        @Override
        public void setView() {
            stackSizeAtSetView = manager.getStack().size();
            log.add("create " + name);
            if (goToOnCreate != null) {
                manager.clearTopPage(goToOnCreate);
            }
        }

        @Override
        public void onResume() {
            log.add("resume " + name);
        }

        @Override
        public void onDetach() {
            super.onDetach();
            log.add("detach " + name);
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new TestDialog(activity);
        dialog.show();
        log.clear();
    }

    private ViewGroup container() {
        // Needs a current page; once the dialog has been dismissed getCurrentPage is null, and
        // this helper cannot be used.
        return (ViewGroup) dialog.getManager().getCurrentPage().pageView.getParent();
    }

    @Test
    public void addThenBackReturnsToTheSamePageWithoutRecreatingIt() {
        PageManager manager = dialog.getManager();
        TestPage root = (TestPage) manager.getCurrentPage();
        assertEquals(0, root.stackSizeAtSetView);

        TestPage second = new TestPage("second", dialog);
        manager.addPage(second);
        // A size of 1 shows that root was pushed onto the stack before second's setView ran.
        assertEquals(1, second.stackSizeAtSetView);
        assertSame(root, manager.getPreviousPage());
        assertSame(second.pageView, container().getChildAt(0));
        assertEquals(1, container().getChildCount());

        manager.previousPage();
        assertSame(root, manager.getCurrentPage());
        assertEquals(0, manager.getStack().size());
        assertNull(manager.getPreviousPage());
        assertSame(root.pageView, container().getChildAt(0));
        assertEquals(1, container().getChildCount());
        // Back detaches the top page and resumes root without creating root a second time.
        assertEquals("[create second, resume second, detach second, resume root]", log.toString());

        // 第一个页面上返回不动
        manager.previousPage();
        assertSame(root, manager.getCurrentPage());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void replaceKeepsTheStackAndClearTopEmptiesIt() {
        PageManager manager = dialog.getManager();
        TestPage root = (TestPage) manager.getCurrentPage();
        TestPage second = new TestPage("second", dialog);
        manager.addPage(second);
        TestPage third = new TestPage("third", dialog);
        // replacePage swaps second for third without growing the stack, so root is still the only
        // entry under it.
        manager.replacePage(third);
        assertEquals(1, manager.getStack().size());
        assertSame(root, manager.getPreviousPage());
        assertTrue(log.contains("detach second"));

        TestPage top = new TestPage("top", dialog);
        // clearTopPage empties the stack before creating top, detaching every page that was on it,
        // root included.
        manager.clearTopPage(top);
        assertEquals(0, top.stackSizeAtSetView);
        assertEquals(0, manager.getStack().size());
        assertTrue(log.contains("detach third"));
        assertTrue(log.contains("detach root"));
        assertSame(top.pageView, container().getChildAt(0));
    }

    @Test
    public void pageThatLeavesWhileBeingCreatedIsNotShown() {
        PageManager manager = dialog.getManager();
        TestPage login = new TestPage("login", dialog);
        TestPage init = new TestPage("init", dialog);
        // init calls clearTopPage(login) from its own setView, so init is never resumed and only
        // login's view stays attached.
        init.goToOnCreate = login;
        manager.addPage(init);
        assertSame(login, manager.getCurrentPage());
        assertEquals(1, container().getChildCount());
        assertSame(login.pageView, container().getChildAt(0));
        assertFalse(log.contains("resume init"));
    }

    @Test
    public void backKeyGoesBackAndDismissDetachesEveryPage() {
        PageManager manager = dialog.getManager();
        TestPage second = new TestPage("second", dialog);
        manager.addPage(second);
        // The dialog's back key pops the top page just as previousPage does.
        dialog.onBackPressed();
        assertEquals("root", ((TestPage) manager.getCurrentPage()).name);

        // 页面上的返回、关闭按钮按名字找到并接上默认动作
        manager.addPage(new TestPage("third", dialog));
        // This layout has no back view but does have a close view; clicking it dismisses the
        // dialog and detaches each page on the stack.
        assertNull(manager.getCurrentPage().backView);
        View close = manager.getCurrentPage().closeDialogView;
        close.performClick();
        assertFalse(dialog.isShowing());
        assertNull(manager.getCurrentPage());
        assertTrue(log.contains("detach third"));
        assertTrue(log.contains("detach root"));
    }

    @Test
    public void openWelcomePageClosesTheDialogAndGreetsTheAccount() {
        PassPort passPort = new PassPort();
        passPort.setPp("player01");
        // The greeting shows the current passport's pp value, so a passport with pp player01 is
        // set first and cleared at the end.
        BaseSdkTools.getInstance().setCurrentPassPort(passPort);
        ((TestPage) dialog.getManager().getCurrentPage()).openWelcomePage();
        assertFalse(dialog.isShowing());
        android.app.Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());
        assertEquals("欢迎回来，player01",
                ((android.widget.TextView) welcome.findViewById(R.id.bjmgf_sdk_welcome_text)).getText().toString());
        BaseSdkTools.getInstance().setCurrentPassPort(null);
    }
}
