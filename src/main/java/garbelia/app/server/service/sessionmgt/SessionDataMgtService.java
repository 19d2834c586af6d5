package garbelia.app.server.service.sessionmgt;

import java.sql.Timestamp;

/**
 * The setters are split by value type, but each one stores its value under a string key.
 * getSessionDataForObject declares a type parameter T yet returns Object, so callers must still
 * cast the result themselves.
 */
public interface SessionDataMgtService {
    /**
     * store the session for the type of number,
     * when user want to use the number type of data
     * use this method
     */
    public void setSessionAttributeForNumber(String key, Number val);

    /**
     * store the session for the type of String
     * when user want to use the string type of data
     * use this method
     */
    public void setSessionAttributeForString(String key,String val);

    /**
     * store the session for the type of boolean
     * when user want to use the boolean type of data
     * use this method
     */
    public void setSessionAttributeForBoolean(String key, Boolean val);

    /**
     * store the session for the type of date time
     * when user want to use the time data time type of data
     * use this method
     */
    public void setSessionAttributeForDateTime(String key, Timestamp stamp);

    /**
     * store the session for the type of object
     * when user want to use the object type of data
     * use this method
     */
    public void setSessionAttributeForObject(String key, Object val);

    /**
     * remove a particular key which is store in session
     */
    public void removeSessionAttribute(String key);

    /**
     * destroy all session or clean all session data
     * use this method
     */
    public void removeSessionAllAttributes();


    /**
     * get the data which is store in session earlier time
     */
    public Object getSessionData(String key);


    /**
     * get the data which is store in session earlier time
     * @return object type of data
     */
    public <T> Object getSessionDataForObject(String key,Class cls);




}
