/* Stand-in for the Baidu location SDK (not served here): hands on to the platform LocationManager (GPS and network
   providers that exist) and delivers the latest fix to the registered listeners on the main thread, first as soon as
   one is known, then every scanSpan ms; a scanSpan below 1000 means one fix. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationManager manager;
    private Location last;
    private boolean started, delivered;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            last = location;
            if (started && !delivered) {
                handler.removeCallbacks(tick);
                tick.run();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            delivered = true;
            // The fix carries the platform's coordinates as they are, whatever coordinate type the
            // option names, unlike the Baidu SDK, which returns coordinates in the type set on its
            // option.
            BDLocation location = new BDLocation(last);
            for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
            if (!started) return;
            if (option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
            else stop();
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) return;
                started = true;
                delivered = false;
                manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                String[] providers = option.openGps ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                        : new String[]{LocationManager.NETWORK_PROVIDER};
                for (String provider : providers) {
                    try {
                        if (manager == null || !manager.getAllProviders().contains(provider)) continue;
                        Location known = manager.getLastKnownLocation(provider);
                        if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
                        manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, platformListener, Looper.getMainLooper());
                    } catch (SecurityException | IllegalArgumentException e) {
                        // no permission or no such provider: no fix from it
                    }
                }
                // With no known fix the listeners hear nothing until the platform reports one,
                // unlike the Baidu SDK, which calls back with a location whose type code marks the
                // failure.
                if (last != null) handler.post(tick);
            }
        });
    }

    public void stop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                started = false;
                handler.removeCallbacks(tick);
                if (manager != null) manager.removeUpdates(platformListener);
            }
        });
    }
}
