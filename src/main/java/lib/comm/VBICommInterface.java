package lib.comm;

/**
 * Optional commands a VeSComm runs on its connections; passed to its constructor.
 */
public interface VBICommInterface {
  /**
   * Called after each connection is established and registered (connect script already executed)
   */
  void AfterConnect();
} //VBICommInterface
