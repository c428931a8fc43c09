package com.jalrevo.txyuu.server;

/**
 * backend.md §2.3 #116 AppUser/GetAllRegion (the region group is issue 7's; written here for the hero board's region
 * picker, D3, with the same "regions" table): the province/city/district tree, static reference data.
 */
public class Region11Api implements Api {
    @Override
    public void register(BackendServer server) {
        server.get("AppUser/GetAllRegion", call -> Reply.ok(call.table("regions")));
    }
}
