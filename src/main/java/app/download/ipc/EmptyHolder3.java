package app.download.ipc;

public class EmptyHolder3 {}
