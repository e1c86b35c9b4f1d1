package b.c.d.b.a.g;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The device's country code for the cloud request headers: the SIM's country (the network's when
 * asked), else the country of the configured locale, upper case; "UNKNOWN" when neither is known.
 */
public class b_2 {
    private final Context context;

    private final boolean fromNetwork;

    public b_2(Context context, boolean fromNetwork) {
        this.context = context;
        this.fromNetwork = fromNetwork;
    }

    public String a() {
        String country = null;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            country = fromNetwork ? manager.getNetworkCountryIso() : manager.getSimCountryIso();
        }
        if (TextUtils.isEmpty(country)) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        return TextUtils.isEmpty(country) ? "UNKNOWN" : country.toUpperCase(Locale.ENGLISH);
    }
}
