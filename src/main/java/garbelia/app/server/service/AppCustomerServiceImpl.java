/*
 * Exposes AppCustomer records over REST under /AppCustomer. Each HTTP request becomes one call on
 * the injected repository, and the outcome is wrapped in a ResponseBean with success, message and
 * data entries. Single and bulk create and update share a path and method, and are told apart only
 * by whether an isArray header is present. Lookups take their key from a FindByBean body, while
 * search sends a map of field values, together with a fixed field-type map, to a named finder. The
 * write and lookup handlers rethrow repository TransactionExceptions as
 * SpartanTransactionException with the original cause; other exceptions propagate unchanged.
 */
package garbelia.app.server.service;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.exception.repository.SpartanTransactionException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.spartan.sprinkler.core.Sprinkler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import garbelia.app.server.repository.AppCustomerRepository;
import garbelia.app.shared.customers.AppCustomer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.TransactionException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Provides the services for AppCustomer
 */
@RestController
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "john.doe", updatedBy = "", versionNumber = "1", comments = "Service for AppCustomer Master table Entity", complexity = Complexity.LOW)
@RequestMapping("/AppCustomer")
public class AppCustomerServiceImpl extends AppCustomerService {

    @Autowired
    private RuntimeLogInfoHelper runtimeLogInfoHelper;

    @Autowired
    private Sprinkler sprinkler;

    /**
     * Does the storage work behind every endpoint. Because the controller is request scoped behind
     * a class proxy, each HTTP request gets a fresh controller instance with this field injected.
     */
    @Autowired
    private AppCustomerRepository<AppCustomer> appCustomerrepo;

    /**
     * Answers GET /AppCustomer/findAll. The consumes clause means the request must carry a JSON
     * Content-Type to match, even though nothing is read from a body. Repository exceptions are
     * not caught here, so they leave the method unwrapped.
     */
    @Override
    @RequestMapping(value = "/findAll", consumes = "application/json", method = RequestMethod.GET)
    public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        List<AppCustomer> lstappcustomer = appCustomerrepo.findAll();
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lstappcustomer);
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Handles POST /AppCustomer when no isArray header is sent, so the body is bound as one JSON
     * object to a single entity.
     */
    @Override
    @RequestMapping(consumes = "application/json", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> save(@RequestBody AppCustomer entity) throws SpartanPersistenceException,
            Exception {

        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.CREATED;

        try {
            appCustomerrepo.save(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully Created");
            // The key is read only after save returns. If _getPrimarykey() gives null, toString
            // throws a NullPointerException, which is not a TransactionException and so escapes
            // the catch.
            responseBean.add("data", entity._getPrimarykey().toString());
            httpStatus = HttpStatus.CREATED;
        } catch (TransactionException e) {
            // Only the cause of the transaction failure is handed on, not the exception itself, so
            // the wrapper's cause is null when the TransactionException had none.
            throw new SpartanTransactionException("can not save", e.getCause());
        }

        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

    }

    /**
     * Chosen instead of the single-entity save whenever an isArray header is present, whatever its
     * value. Spring still converts that value to the boolean parameter, so a header such as
     * isArray: true binds, while a value it cannot convert fails binding before the method runs.
     * The reply carries only success and message, with no keys.
     */
    @SuppressWarnings("null")
    @Override
    @RequestMapping(consumes = "application/json", headers = "isArray", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> save(@RequestBody List<AppCustomer> entity, @RequestHeader("isArray") boolean isArray)
            throws SpartanPersistenceException, Exception {

        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.CREATED;
        try {
            appCustomerrepo.save(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully Created");
            httpStatus = HttpStatus.CREATED;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not save", e.getCause());
        }

        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

    }

    /**
     * Handles DELETE /AppCustomer/{cid}, passing the path segment through as a String id. On
     * success the status becomes 204 and the body is an empty ResponseBean; the initial 200 is
     * never sent, because a failure leaves by exception.
     */
    @Override
    @RequestMapping(value = "/{cid}", consumes = "application/json", method = RequestMethod.DELETE)
    public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws SpartanPersistenceException,
            Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            appCustomerrepo.delete(id);
            httpStatus = HttpStatus.NO_CONTENT;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not delete", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

    }

    /**
     * Handles PUT /AppCustomer without the isArray header and answers 200 with the entity's key
     * under data. The key is read after the update, so a null key raises the same uncaught
     * NullPointerException as in save.
     */
    @Override
    @RequestMapping(consumes = "application/json", method = RequestMethod.PUT)
    public HttpEntity<ResponseBean> update(@RequestBody AppCustomer entity) throws SpartanPersistenceException,
            Exception {

        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;

        try {
            appCustomerrepo.update(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully updated ");
            responseBean.add("data", entity._getPrimarykey().toString());
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not update", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Bulk form of update, selected by the presence of the isArray header just as the bulk save
     * is. It reports success and a message but no keys.
     */
    @Override
    @RequestMapping(consumes = "application/json", headers = "isArray", method = RequestMethod.PUT)
    public HttpEntity<ResponseBean> update(@RequestBody List<AppCustomer> entity,
            @RequestHeader("isArray") boolean isArray) throws SpartanPersistenceException, Exception {

        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            appCustomerrepo.update(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully updated entities");
            httpStatus = HttpStatus.OK;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not update", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Handles POST /AppCustomer/search. The JSON body arrives as field-name to value pairs and is
     * forwarded to the finder named AppCustomer.DefaultFinders, together with the type map built
     * below; repository exceptions are not caught here.
     */
    @Override
    @RequestMapping(value = "/search", consumes = "application/json", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> search(@RequestBody Map<String, Object> fieldData)
            throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        List<Object> lstappcustomer = appCustomerrepo.search("AppCustomer.DefaultFinders", fieldData,
                getFieldMetaData());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lstappcustomer);
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

    }

    /**
     * Builds a new map on every call, pairing a searchable field name with a type label. Only
     * customerName is listed, with the label String.
     */
    private Map<String, String> getFieldMetaData() {
        Map<String, String> fieldMetaData = new HashMap<String, String>();
        fieldMetaData.put("customerName", "String");

        return fieldMetaData;

    }

    /**
     * Handles POST /AppCustomer/findByContactId and, unlike the CRUD endpoints, declares no
     * consumes type. If getFindKey() holds a non-String value, the cast throws ClassCastException,
     * which the catch does not cover.
     */
    @Override
    @RequestMapping(value = "/findByContactId", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByContactId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus  = HttpStatus.OK;
        try{
        List<AppCustomer> lstappcustomer = appCustomerrepo.findByContactId((String)findByBean.getFindKey());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lstappcustomer);
        }catch(TransactionException e){
            // Every lookup handler reuses the message can not find ID, so the message alone does
            // not tell which finder failed.
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Same flow as findByContactId: the String-cast key goes to the repository's customer-type
     * finder and the resulting list is placed under data.
     */
    @Override
    @RequestMapping(value = "/findByAppCustomerType", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByAppCustomerType(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus  = HttpStatus.OK;
        try{
        List<AppCustomer> lstappcustomer = appCustomerrepo.findByAppCustomerType((String)findByBean.getFindKey());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lstappcustomer);
        }catch(TransactionException e){
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Same flow again, with the String-cast key handed to the repository's category finder.
     */
    @Override
    @RequestMapping(value = "/findByAppCustomerCategory", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByAppCustomerCategory(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus  = HttpStatus.OK;
        try{
        List<AppCustomer> lstappcustomer = appCustomerrepo.findByAppCustomerCategory((String)findByBean.getFindKey());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lstappcustomer);
        }catch(TransactionException e){
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Puts a single AppCustomer under data rather than a list. Whatever the repository returns for
     * the key, null included, is sent as is with success true and status 200.
     */
    @Override
    @RequestMapping(value = "/findById", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus  = HttpStatus.OK;
        try{
        AppCustomer appCustomer = appCustomerrepo.findById((String)findByBean.getFindKey());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", appCustomer);
        }catch(TransactionException e){
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

}
