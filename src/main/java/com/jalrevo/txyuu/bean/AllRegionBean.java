/*
 * Models a three-level region tree: AllRegionBean holds Code, Name and CityBean entries, and each
 * CityBean holds DistrictBean entries with their own Code and Name.
 */
package com.jalrevo.txyuu.bean;

import java.util.List;

public class AllRegionBean {

    private String Code;
    private String Name;
    private List<CityBean> City;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * City must already be set, since size() is called on it directly; an empty list gets one
     * blank CityBean added in place, so it comes back with one entry whose Code, Name and District
     * are null, and later calls see size 1 and add nothing.
     */
    public List<CityBean> getCity() {
        if (City.size() == 0) {
            City.add(new CityBean());
            return City;
        }
        return City;
    }

    public void setCity(List<CityBean> city) {
        City = city;
    }

    @Override
    public String toString() {
        // Returns only Name, so any text form of this object shows the bare region name.
        return Name;
    }

    public static class CityBean {

        private String Code;
        private String Name;
        private List<DistrictBean> District;

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public List<DistrictBean> getDistrict() {
            return District;
        }

        public void setDistrict(List<DistrictBean> district) {
            District = district;
        }

        public static class DistrictBean {

            private String Code;
            private String Name;

            public String getCode() {
                return Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }
        }
    }
}
