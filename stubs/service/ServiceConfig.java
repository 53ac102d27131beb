// Stand-in for ExoMediaDrm's metrics type (readable name; host library, type only).
package service;

public class ServiceConfig {
}
