// Stand-in for the ads SDK's initialisation status (not served here); the app reads nothing of it.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
