// Stand-in for CameraKit: an event from the camera.
package com.wonderkiln.camerakit;

public class CameraKitEvent {
}
