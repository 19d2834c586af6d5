/*
 * Serves CheckboxTest records under /CheckboxTest. Each handler makes one repository call and
 * reports success, a message and optional data in a ResponseBean. Create and update each have a
 * single and a bulk form on the same path and method, picked by whether an isArray header is
 * present. Search passes the request map to a named finder along with a one-entry field-type map,
 * and the only key lookup is findById. TransactionExceptions from writes and from the lookup are
 * rethrown as SpartanTransactionException carrying the original cause.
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

import garbelia.app.server.repository.CheckboxTestRepository;
import garbelia.app.shared.defaultdomain.CheckboxTest;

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
 * Provides the services for CheckboxTest
 */
@RestController
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "john.doe", updatedBy = "", versionNumber = "1", comments = "Service for CheckboxTest Master table Entity", complexity = Complexity.LOW)
@RequestMapping("/CheckboxTest")
public class CheckboxTestServiceImpl extends CheckboxTestService {

    @Autowired
    private RuntimeLogInfoHelper runtimeLogInfoHelper;

    @Autowired
    private Sprinkler sprinkler;

    /**
     * Backs every endpoint below. The controller is request scoped through a class proxy, so each
     * HTTP request works with a fresh instance holding this injected repository.
     */
    @Autowired
    private CheckboxTestRepository<CheckboxTest> checkboxTestrepo;

    /**
     * Answers GET /CheckboxTest/findAll. A JSON Content-Type is required for the mapping to match
     * even though no body is read, and repository exceptions pass through uncaught.
     */
    @Override
    @RequestMapping(value = "/findAll", consumes = "application/json", method = RequestMethod.GET)
    public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        List<CheckboxTest> lstcheckboxtest = checkboxTestrepo.findAll();
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lstcheckboxtest);
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Chosen for POST /CheckboxTest when no isArray header is present, binding the body as one
     * CheckboxTest.
     */
    @Override
    @RequestMapping(consumes = "application/json", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> save(@RequestBody CheckboxTest entity) throws SpartanPersistenceException,
            Exception {

        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.CREATED;

        try {
            checkboxTestrepo.save(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully Created");
            // Read after save returns. A null key makes toString throw NullPointerException, which
            // is outside the TransactionException catch and propagates as is.
            responseBean.add("data", entity._getPrimarykey().toString());
            httpStatus = HttpStatus.CREATED;
        } catch (TransactionException e) {
            // Wraps only e.getCause(), so a TransactionException with no cause yields a wrapper
            // whose cause is null.
            throw new SpartanTransactionException("can not save", e.getCause());
        }

        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

    }

    /**
     * Matches only when an isArray header exists, whatever its value, which is how the two POST
     * handlers are kept apart. The header value must still convert to boolean (for example true)
     * or binding fails before the body runs. No keys are returned.
     */
    @SuppressWarnings("null")
    @Override
    @RequestMapping(consumes = "application/json", headers = "isArray", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> save(@RequestBody List<CheckboxTest> entity, @RequestHeader("isArray") boolean isArray)
            throws SpartanPersistenceException, Exception {

        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.CREATED;
        try {
            checkboxTestrepo.save(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully Created");
            httpStatus = HttpStatus.CREATED;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not save", e.getCause());
        }

        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

    }

    /**
     * Handles DELETE /CheckboxTest/{cid}. A successful delete answers 204 with an empty
     * ResponseBean; the preset 200 is never sent, since a failure leaves by exception.
     */
    @Override
    @RequestMapping(value = "/{cid}", consumes = "application/json", method = RequestMethod.DELETE)
    public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws SpartanPersistenceException,
            Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            checkboxTestrepo.delete(id);
            httpStatus = HttpStatus.NO_CONTENT;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not delete", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

    }

    /**
     * PUT without the isArray header. It answers 200 with the key under data, subject to the same
     * null-key NullPointerException as save.
     */
    @Override
    @RequestMapping(consumes = "application/json", method = RequestMethod.PUT)
    public HttpEntity<ResponseBean> update(@RequestBody CheckboxTest entity) throws SpartanPersistenceException,
            Exception {

        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;

        try {
            checkboxTestrepo.update(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully updated ");
            responseBean.add("data", entity._getPrimarykey().toString());
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not update", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Bulk update, picked by the presence of the isArray header; it returns success and a message
     * only.
     */
    @Override
    @RequestMapping(consumes = "application/json", headers = "isArray", method = RequestMethod.PUT)
    public HttpEntity<ResponseBean> update(@RequestBody List<CheckboxTest> entity,
            @RequestHeader("isArray") boolean isArray) throws SpartanPersistenceException, Exception {

        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            checkboxTestrepo.update(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully updated entities");
            httpStatus = HttpStatus.OK;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not update", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * POST /CheckboxTest/search sends the body's field-value pairs and the type map to the
     * CheckboxTest.DefaultFinders finder. Nothing is caught here.
     */
    @Override
    @RequestMapping(value = "/search", consumes = "application/json", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> search(@RequestBody Map<String, Object> fieldData)
            throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        List<Object> lstcheckboxtest = checkboxTestrepo.search("CheckboxTest.DefaultFinders", fieldData,
                getFieldMetaData());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lstcheckboxtest);
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

    }

    /**
     * Created afresh on each search, this map lists a single field, a1, labelled TINYINT.
     */
    private Map<String, String> getFieldMetaData() {
        Map<String, String> fieldMetaData = new HashMap<String, String>();
        fieldMetaData.put("a1", "TINYINT");

        return fieldMetaData;

    }

    /**
     * Looks up one CheckboxTest by the String-cast find key. A non-String key throws
     * ClassCastException, which the catch does not cover, and any result, including null, is
     * returned under data with status 200.
     */
    @Override
    @RequestMapping(value = "/findById", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus  = HttpStatus.OK;
        try{
        CheckboxTest checkboxTest = checkboxTestrepo.findById((String)findByBean.getFindKey());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", checkboxTest);
        }catch(TransactionException e){
            // The same can not find ID message is used whatever the underlying transaction failure
            // was; the cause carries the detail.
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

}
