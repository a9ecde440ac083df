package app.download.ipc;

public class ItemImportedEvent {}
