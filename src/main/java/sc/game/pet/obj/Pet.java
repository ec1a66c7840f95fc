/*
 * Holds a pet's active, locked and level values and converts them to and from a JSON string.
 * actorIndex is set once by the constructor and is not part of the JSON. writePet and readPet use
 * the same three keys, so a string from writePet restores all three values.
 */
package sc.game.pet.obj;

import org.json.JSONException;
import org.json.JSONObject;

public class Pet {
    private int active;
    private int locked;
    private int level;
    private int actorIndex;
    private int additionIndex;

    public Pet(int actorIndex){
        this.actorIndex = actorIndex;
        this.additionIndex = additionIndex;
    }

    public void setActivePro(int active){
        this.active = active;
    }

    public int getActivePro(){
        return active;
    }

    public void setLockedPro(int locked) {
        this.locked = locked;
    }

    public int getLockedPro(){
        return locked;
    }

    public void setLevelPro(int level){
        this.level = level;
    }

    public int getLevelPro(){
        return level;
    }

    /**
     * Errors from put are only printed, and the object built so far is still returned as text, for
     * example {"active":1,"locked":0,"level":3}.
     */
    public String writePet(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("active", active);
            jsonObject.put("locked", locked);
            jsonObject.put("level", level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Only keys present in data are copied, so missing keys keep their current values. On
     * malformed text or a non-integer value the error is printed, and any fields read before it
     * stay updated.
     */
    public void readPet(String data){
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            if(jsonObject.has("active")){
                active = jsonObject.getInt("active");
            }
            if(jsonObject.has("locked")){
                locked = jsonObject.getInt("locked");
            }
            if(jsonObject.has("level")){
                level = jsonObject.getInt("level");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns 0 and reads no pet state.
     */
    public static int getPetAddition(){
        return 0;
    }
}
