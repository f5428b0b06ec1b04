package com.lannolix.android.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;

import com.lannolix.android.util.AppSettings;
import com.lannolix.android.ws.client.ClientInfo;
import com.lannolix.android.ws.client.GetAccountInfoRequest;
import com.lannolix.android.ws.client.GetAccountInfoResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backupservice.BackupServiceStandIn;

/**
 * The client service's failure paths against the backup service stand-in (stubs/server).
 */
@RunWith(RobolectricTestRunner.class)
public class SosClientServiceTest {
    private BackupServiceStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = BackupServiceStandIn.start(0, Paths.get("stubs/server/store.txt"));
        // Set after start() because address() belongs to the running instance, and set before each
        // test body so no test uses an address left from an earlier one.
        AppSettings.put_General_ServiceAddress(standIn.address());
    }

    @After
    public void stopStandIn() {
        // JUnit runs @After even when the test fails, so each test's start() gets a fresh
        // instance.
        standIn.stop();
    }

    @Test
    public void anOperationTheServiceDoesNotServeThrowsItsFaultString() {
        Exception e = assertThrows(Exception.class, () -> new SosClientService().GetPasswordHints());
        // assertThrows also matches subclasses, so this line pins the exact type: the fault must
        // arrive as a plain Exception, not as a subclass such as SoapFault.
        assertEquals(Exception.class, e.getClass());
        // The message doubles as the assertion text, so a failure prints what the fault actually
        // said.
        assertTrue(e.getMessage(), e.getMessage().contains("Unknown operation GetPasswordHints"));
    }

    @Test
    public void aWrongPasswordComesBackAsTheResultCode() throws Exception {
        GetAccountInfoResult result = new SosClientService().GetAccountInfo(request("demo@example.com", "wrong"));
        // A wrong password is not thrown; it comes back as a result code in an ordinary reply,
        // which fromAccountInfoResultCode maps onto SosResultCode.
        assertEquals(SosResultCode.InvalidUserNameOrPassword, SosResultCode.fromAccountInfoResultCode(result.Result));
        // The refusal carries no account data.
        assertNull(result.AccountInfo);
    }

    @Test
    public void aPartnerLicenseKeyIsRefusedAndAddsNoAccount() throws Exception {
        String userName = "partner@example.com";
        // Only the name, the user name (given twice), the password and the key are set; the other
        // arguments are null or false.
        SosResultCode code = SosResultCode.fromClientServiceResultCode(new SosClientService()
                .CreateAccountByPartnerLicenseKey("Pat", userName, "pat12345", userName, null, "PARTNER-KEY-1", null, false, null, null));
        assertEquals(SosResultCode.PartnerLicenseKeyNotFound, code);

        assertNull(standIn.store().account(userName));
        GetAccountInfoResult result = new SosClientService().GetAccountInfo(request(userName, "pat12345"));
        assertEquals(SosResultCode.InvalidUserNameOrPassword, SosResultCode.fromAccountInfoResultCode(result.Result));
    }

    /**
     * Builds the smallest account-info request the tests need: the credentials plus a ClientInfo
     * holding this installation's id and device name from AppSettings.
     */
    private static GetAccountInfoRequest request(String userName, String password) {
        GetAccountInfoRequest request = new GetAccountInfoRequest();
        request.UserName = userName;
        request.Password = password;
        request.ClientInfo = new ClientInfo();
        request.ClientInfo.InstallationId = AppSettings.getInstallationId();
        request.ClientInfo.SystemName = AppSettings.get_General_DeviceName();
        return request;
    }
}
