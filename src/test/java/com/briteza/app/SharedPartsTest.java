/*
 * Tests of shared parts from the app and its utility libraries, run under Robolectric against the
 * backend server from AppTest. They cover JValidCodeButton's case-insensitive match, sex and
 * birthday from identity numbers, and the login.json round trip through MobileInfos. They also
 * cover CardStatEnum's rules and colours, JRecoverPwdGridView's single checked cell and the update
 * JSON the server returns. Each part is built or called directly, with no activity.
 */
package com.briteza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.briteza.app.my.recover.JRecoverPwdGridView;
import com.briteza.app.utils.MobileInfos;
import com.briteza.server.web.utils.AppUpdateBean;
import com.briteza.server.web.utils.CardStatEnum;
import com.briteza.server.web.utils.WebServer;
import com.briteza.server.web.utils.net.SimpleHttpRequest;
import com.dradator.ui.commons.JValidCodeButton;
import com.dradator.utils.tools.JBufferFile;
import com.dradator.utils.tools.JParserIdentity;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SharedPartsTest extends AppTest {
    /**
     * The application context is enough to inflate these views and resolve their resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void validCodeButtonMatchesItsLettersIgnoringCase() {
        JValidCodeButton button = new JValidCodeButton(context, null);
        // The code is read from the three TextViews the button shows, so the test does not depend
        // on how the letters are chosen.
        String code = "" + ((TextView) button.findViewById(R.id.tv_left)).getText()
                + ((TextView) button.findViewById(R.id.tv_mid)).getText()
                + ((TextView) button.findViewById(R.id.tv_right)).getText();
        // The lower-cased code still matches, while a shorter string and null do not.
        assertTrue(button.valid(code.toLowerCase()));
        assertFalse(button.valid(code.substring(1)));
        assertFalse(button.valid(null));
    }

    @Test
    public void identityNumberGivesSexAndBirthdayOnlyAt18Digits() {
        // The 17th digit gives the sex: here it is 3, odd, so male is 1; in the next number it is
        // 2, even, so 0. Digits 7 to 14 give the birthday.
        assertEquals(1, JParserIdentity.male("110101199002150031"));
        assertEquals(0, JParserIdentity.male("110101199002150020"));
        assertEquals("1990-02-15", JParserIdentity.birthday("110101199002150031"));
        // A 15-digit number is not parsed: sex comes back 0 and the birthday is the fixed default
        // below.
        assertEquals(0, JParserIdentity.male("110101900215003"));
        assertEquals("2000-01-01", JParserIdentity.birthday("110101900215003"));
    }

    @Test
    public void loginJsonSavesAndLoadsThroughMobileInfos() {
        // Each test starts with an empty files directory, so nothing is saved yet.
        assertNull(JBufferFile.load(context.getFilesDir(), "login.json"));
        MobileInfos.instance().mobile = "13800000001";
        MobileInfos.instance().password = "secret1";
        JBufferFile.save(context.getFilesDir(), "login.json", MobileInfos.toJson());
        MobileInfos.exitLogon();

        // The check on MobileInfos.instance() below expects fromJson to fill the shared instance
        // as well as return the loaded one.
        MobileInfos loaded = MobileInfos.fromJson(JBufferFile.load(context.getFilesDir(), "login.json"));
        assertEquals("13800000001", loaded.mobile);
        assertEquals("secret1", MobileInfos.instance().password);
    }

    @Test
    public void cardStatesDecideButtonsAndColours() {
        // States 0, 1 and 6 allow neither cancelling nor modifying; states 2 to 5 allow both.
        for (int stat : new int[]{0, 1, 6}) {
            assertFalse(CardStatEnum.canCancel(stat));
            assertFalse(CardStatEnum.canModify(stat));
        }
        for (int stat : new int[]{2, 3, 4, 5}) {
            assertTrue(CardStatEnum.canCancel(stat));
            assertTrue(CardStatEnum.canModify(stat));
        }
        assertEquals(R.color.card_inactive, CardStatEnum.getStatusColor(0));
        assertEquals(R.color.card_aprv, CardStatEnum.getStatusColor(1));
        assertEquals(R.color.card_success, CardStatEnum.getStatusColor(2));
        assertEquals(R.color.card_fail, CardStatEnum.getStatusColor(4));
        assertEquals(R.color.card_fail, CardStatEnum.getStatusColor(6));
        // The colour resource for state 0 must resolve to this ARGB value, so a change to it in
        // the resources breaks the test.
        assertEquals(0xfffc6621, context.getColor(CardStatEnum.getStatusColor(0)));
    }

    @Test
    public void gridKeepsOneCheckedCell() {
        JRecoverPwdGridView grid = new JRecoverPwdGridView(context, null);
        List<String> answers = new ArrayList<>();
        for (int i = 1; i <= 16; i++) answers.add("答案" + i);
        List<String> callbacks = new ArrayList<>();
        grid.setupQA(answers, callbacks::add);

        // Checking 4 and then 9 must leave only 9 checked. Positions start at 0 while the ids and
        // texts start at 1, so position 9 is qa_10 with the tenth answer, and qa_5 at position 4
        // is cleared.
        grid.setCheck(4);
        grid.setCheck(9);
        assertEquals(9, grid.currentCheckedPosition());
        assertEquals("答案10", grid.currentText());
        assertEquals("答案10", ((TextView) grid.findViewById(R.id.qa_10)).getText().toString());
        assertFalse(((android.widget.CompoundButton) grid.findViewById(R.id.qa_5)).isChecked());
        assertFalse(callbacks.isEmpty());
    }

    @Test
    public void updateInfoComesFromTheServersVersionJson() {
        final String[] json = new String[1];
        // Sends a real POST with no parameters to the update address; either handler fills
        // json[0], and an error becomes text that the parse or the assertions below reject.
        SimpleHttpRequest.sendPost(WebServer.update, new HashMap<String, String>(),
                result -> json[0] = result, x -> json[0] = "error " + x);
        // The answer is delivered on the main looper, so the looper must run until one handler has
        // run.
        idleUntil(() -> json[0] != null);

        AppUpdateBean.UpdateInfo info = new Gson().fromJson(json[0], AppUpdateBean.class).getBriteza_app();
        assertEquals(backend.version(), info.getVersion());
        assertNotNull(info.getUrl());
        // The download address must lie under the server's base URL, so the APK is fetched from
        // the same server.
        assertTrue(info.getUrl().startsWith(backend.url + "/download/"));
    }
}
