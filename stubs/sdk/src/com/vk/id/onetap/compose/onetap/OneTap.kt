// Stand-in for the VK ID SDK's OneTap button. There is no VK account on the host: a tap hands the
// app the authorization code of the system property stub.vkid.code (by default the code that
// stubs/server knows for its customer) and the device id "stub-device", the way the SDK hands the
// code after the browser sign-in.
package com.vk.id.onetap.compose.onetap

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.onetap.common.OneTapOAuth

@Composable
fun OneTap(
    modifier: Modifier = Modifier,
    onAuth: (oAuth: OneTapOAuth?, accessToken: AccessToken) -> Unit,
    onAuthCode: (data: AuthCodeData, isCompletion: Boolean) -> Unit = { _, _ -> },
    onFail: (oAuth: OneTapOAuth?, fail: VKIDAuthFail) -> Unit = { _, _ -> },
    signInAnotherAccountButtonEnabled: Boolean = false,
    authParams: VKIDAuthUiParams = VKIDAuthUiParams.Builder().build(),
) {
    Button(
        onClick = {
            val code = System.getProperty("stub.vkid.code", "vk-maria-code")
            if (code.isEmpty()) onFail(null, VKIDAuthFail.Canceled("Canceled"))
            else onAuthCode(AuthCodeData(code, "stub-device"), true)
        },
        modifier = modifier.fillMaxWidth(),
    ) {
        Text("Войти с VK ID")
    }
}
