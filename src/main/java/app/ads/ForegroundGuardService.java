package app.ads;

import daltedex.bbase.daemon.core.dualservice.ForegroundService;

public class ForegroundGuardService extends ForegroundService {
}
