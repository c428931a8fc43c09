/*
 * Holds a user's challenge figures in one mutable Serializable object: cureBean, the VictoryCount
 * and PKTatolCount pair, the MasterVictoryCount and MasterPKTatolCount pair, the
 * MachineChallengeBean and MasterChallengeBean values, the room key, nickname and avatar URL, and
 * the person and machine correct-answer tallies. Every member is a plain getter or setter with no
 * checks, so any int (including negatives) and any null String is stored exactly as given. Because
 * the class is Serializable, renaming a field changes the name Java serialization uses to match it
 * against data written earlier.
 */
package com.jalrevo.txyuu.bean.challenge;

import java.io.Serializable;

//挑战申请的model
public class ChallengeInfoBean implements Serializable {
    private int cureBean;
    private int VictoryCount;
    private String headUrl;
    private String nikeName;
    private String roomKey;
    /**
     * Both tallies are set to 0 explicitly, which matches the int default. A fresh object
     * therefore reads 0 correct answers for the person and for the machine until a setter runs.
     */
    private int personCorrectCount=0;
    private int machineCorrectCount=0;
    private int MachineChallengeBean;
    private int MasterChallengeBean;
    private int PKTatolCount;
    private int MasterVictoryCount;
    private int MasterPKTatolCount;

    public int getCureBean() {
        return cureBean;
    }

    public void setCureBean(int cureBean) {
        this.cureBean = cureBean;
    }

    public int getVictoryCount() {
        return VictoryCount;
    }

    public void setVictoryCount(int victoryCount) {
        VictoryCount = victoryCount;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public void setRoomKey(String roomKey) {
        this.roomKey = roomKey;
    }

    public int getPersonCorrectCount() {
        return personCorrectCount;
    }

    public void setPersonCorrectCount(int personCorrectCount) {
        this.personCorrectCount = personCorrectCount;
    }

    public int getMachineCorrectCount() {
        return machineCorrectCount;
    }

    public void setMachineCorrectCount(int machineCorrectCount) {
        this.machineCorrectCount = machineCorrectCount;
    }

    public int getMachineChallengeBean() {
        return MachineChallengeBean;
    }

    public void setMachineChallengeBean(int machineChallengeBean) {
        MachineChallengeBean = machineChallengeBean;
    }

    public int getMasterChallengeBean() {
        return MasterChallengeBean;
    }

    public void setMasterChallengeBean(int masterChallengeBean) {
        MasterChallengeBean = masterChallengeBean;
    }

    public int getPKTatolCount() {
        return PKTatolCount;
    }

    public void setPKTatolCount(int PKTatolCount) {
        this.PKTatolCount = PKTatolCount;
    }

    public int getMasterVictoryCount() {
        return MasterVictoryCount;
    }

    public void setMasterVictoryCount(int masterVictoryCount) {
        MasterVictoryCount = masterVictoryCount;
    }

    public int getMasterPKTatolCount() {
        return MasterPKTatolCount;
    }

    public void setMasterPKTatolCount(int masterPKTatolCount) {
        MasterPKTatolCount = masterPKTatolCount;
    }

    /**
     * Prints only cureBean, VictoryCount, headUrl and nikeName. The room key, the correct counts
     * and the Machine/Master fields never appear in log text built from it. A null String prints
     * as the word null, for example 医豆:5,战胜对手次数:2,用户头像:null,用户昵称:null.
     */
    @Override
    public String toString() {
        return "医豆:"+cureBean+",战胜对手次数:"+VictoryCount+",用户头像:"+headUrl+",用户昵称:"+nikeName;
    }
}
