// Stand-in for the rd IDE model's PluginDescriptorModel: only the members this project calls.
package com.jetbrains.rd.ide.model;

public record PluginDescriptorModel(String id, String version) {
}
