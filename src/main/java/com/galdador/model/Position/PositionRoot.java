/*
 * Plain mapping of the geocoder reply described on the class, nesting Result and Location for the
 * coordinates; unlike the other models here, it is not Serializable.
 */
package com.galdador.model.Position;

/** Geocoder reply: {"status":0,"message":"..","result":{"location":{"lat":..,"lng":..}}}. */
public class PositionRoot {
    private int status;
    private String message;
    private Result result;

    public int getStatus() { return status; } public void setStatus(int v) { status = v; }
    public String getMessage() { return message; } public void setMessage(String v) { message = v; }
    public Result getResult() { return result; } public void setResult(Result v) { result = v; }

    public static class Result {
        private Location location;

        public Location getLocation() { return location; } public void setLocation(Location v) { location = v; }
    }

    public static class Location {
        /**
         * Primitive doubles read 0.0 when missing, while an absent result or location makes its
         * getter return null, so check both before reading coordinates.
         */
        private double lat, lng;

        public double getLat() { return lat; } public void setLat(double v) { lat = v; }
        public double getLng() { return lng; } public void setLng(double v) { lng = v; }
    }
}
