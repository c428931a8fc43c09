package com.jalrevo.txyuu.server;

/**
 * The region list (the addresses are AddressApi's).
 * State key: "regions" (the province / city / district tree: Code, Name, City[Code, Name, District[Code, Name]]).
 */
public class RegionApi implements Api {
    @Override
    public void register(BackendServer server) {
        server.get("AppUser/GetAllRegion", call -> Reply.ok(call.table("regions")));
    }
}
