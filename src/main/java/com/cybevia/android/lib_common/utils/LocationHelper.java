/*
 * Reads the device's last known position from the system LocationManager and returns it either as
 * a "longitude,latitude" string or as the first Geocoder Address for it. getInstance keeps one
 * instance holding the first Context it was given, and the permission checks and the listener use
 * that context. Before querying a provider, each read checks permission and returns null when
 * neither fine nor coarse location is granted. Where the network provider is read, the methods
 * also register the shared listener for updates; it removes itself on the first fix, so later
 * reads may find a newer last known location.
 */
package com.cybevia.android.lib_common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;

public class LocationHelper {
    private static LocationHelper instance;
    /**
     * Context from the first getInstance call; every permission check, getAddress,
     * getNetworkLocation and the listener use it.
     */
    private Context context;
    private LocationManager locationManager;

    private LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the one instance; the context argument is used only when no instance exists yet.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /**
     * With GPS enabled, the GPS last fix is used after the permission check, or getNetworkLocation
     * when there is none. With GPS disabled, the network provider is looked for, updates are
     * requested from it and its last fix is read, giving null when it has none. Coordinates start
     * at 0, so a path that reads no provider yields "0.0,0.0".
     */
    public String getLocationString(Context context) {
        //获取地理位置管理器
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        double longitude = 0;
        double latitude = 0;
        if (isGPSEnabled) {
            // Fails only when both fine and coarse permission are denied, so either one alone lets
            // the read go on; the check uses the stored context, not the argument.
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude(); // 纬度
                longitude = location.getLongitude(); // 经度
            } else {
                // getNetworkLocation repeats the permission check and returns null when the
                // network provider has no fix either.
                return getNetworkLocation();
            }
        } else {
            //获取所有可用的位置提供器
            List<String> providers = locationManager.getAllProviders();
            boolean providerExisted = false;
            // Scans every provider the manager knows, enabled or not, and stops at the network
            // one.
            for (String provider : providers) {
                System.out.println("LocationManager provider:" + provider);
                if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
                    providerExisted = true;
                    break;
                }
            }
            // When the network provider is absent, both coordinates stay 0 and the method returns
            // "0.0,0.0" rather than null.
            if (providerExisted) {
                if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
                // Asks for updates every 1000 ms with no minimum distance, until the first fix. This
                // call only reads the last known fix, so a new update can help only later calls.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    latitude = location.getLatitude(); // 纬度
                    longitude = location.getLongitude(); // 经度
                } else {
                    return null;
                }
            }
        }
        // Longitude comes first: longitude 120.5 and latitude 30.25 give "120.5,30.25".
        return longitude + "" + "," + latitude + "";
    }

    /**
     * The first fix ends the updates, which later calls then read as the last known location.
     * onProviderEnabled reads the last known location for that provider and discards it.
     */
    LocationListener locationListener = new LocationListener() {
        // Looks the manager up again from the stored context, because the listener holds no
        // reference to it.
        @Override
        public void onLocationChanged(Location location) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Unlike getLocationString, a missing fix does not end the call: the coordinates stay 0 and
     * (0, 0) is still passed to Geocoder. The network provider is used only when GPS is disabled.
     */
    public Address getAddress() {
        LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        double longitude = 0;
        double latitude = 0;
        if (isGPSEnabled) {
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude(); // 纬度
                longitude = location.getLongitude(); // 经度
            }
        } else {
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            // contains gives the same test as the provider loop in getLocationString.
            if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                if (location != null) {
                    latitude = location.getLatitude(); // 纬度
                    longitude = location.getLongitude(); // 经度
                }
            }
        }

        //解析经纬度获得城市信息
        Geocoder gc = new Geocoder(this.context);
        List<Address> locationList = null;
        try {
            // Asks for at most one address; an IOException is printed and the method then returns
            // null, as it does for an empty result.
            locationList = gc.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (locationList != null && locationList.size() > 0) {
            return locationList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Permission is checked before the provider lookup. Returns null when the network provider
     * exists but has no last fix, and "0.0,0.0" when that provider is missing.
     */
    public String getNetworkLocation() {
        LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getAllProviders();
        boolean providerExisted = false;
        for (String provider : providers) {
            System.out.println("LocationManager provider:" + provider);
            if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
                providerExisted = true;
                break;
            }
        }
        double longitude = 0;
        double latitude = 0;
        if (providerExisted) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude(); // 纬度
                longitude = location.getLongitude(); // 经度
            } else {
                return null;
            }

        }

        return longitude + "" + "," + latitude + "";
    }
}
