package com.jalrevo.txyuu.server;

/**
 * backend.md §2.3, the region list (the address endpoints of §2.3 are the address screens' own).
 * State key: "regions" (the province / city / district tree: Code, Name, City[Code, Name, District[Code, Name]]).
 */
public class RegionApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.get("AppUser/GetAllRegion", call -> Reply.ok(call.table("regions")));
    }
}
