/*
 * Holds three double scores as plain fields, each with a getter and a setter, and no range or sign
 * checks.
 */
package cn.zalvalia.cms.xiangli.bean.product;

public class DsrInfo {
    /**
     * Each score reads as 0.0 until it is set, and a reader cannot tell that apart from a real
     * zero score.
     */
    private double descriptionMatch;
    private double serviceAttitude;
    private double deliverySpeed;

    public double getDescriptionMatch() {
        return descriptionMatch;
    }

    public void setDescriptionMatch(double descriptionMatch) {
        this.descriptionMatch = descriptionMatch;
    }

    public double getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(double serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public double getDeliverySpeed() {
        return deliverySpeed;
    }

    public void setDeliverySpeed(double deliverySpeed) {
        this.deliverySpeed = deliverySpeed;
    }
}
