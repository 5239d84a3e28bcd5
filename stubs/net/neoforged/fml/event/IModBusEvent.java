// Stand-in for NeoForge's IModBusEvent: marks the events posted on the mod event bus.
package net.neoforged.fml.event;

public interface IModBusEvent {}
