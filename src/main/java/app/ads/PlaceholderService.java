package app.ads;

import app.download.ipc.BindableService;

public class PlaceholderService extends BindableService {
}
