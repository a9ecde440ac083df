package app.ads;

import daltedex.bbase.daemon.core.dualservice.ForegroundService;

public class ForegroundDaemonService extends ForegroundService {
}
