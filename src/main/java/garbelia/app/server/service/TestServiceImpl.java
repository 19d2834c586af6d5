/*
 * Exposes Test records over HTTP under /Test, using the same pattern as the other service
 * controllers. Each handler makes one call on the injected TestRepository and wraps the result in
 * a ResponseBean with success, message and, where there is one, data. Spring creates a new
 * instance for each HTTP request through a class-based proxy. The presence of an isArray header
 * sends POST and PUT to their list variants. The write handlers and findById turn a
 * TransactionException into SpartanTransactionException using only its cause, while findAll and
 * search propagate exceptions unchanged.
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

import garbelia.app.server.repository.TestRepository;
import garbelia.app.shared.defaultdomain.Test;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.TransactionException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Service implementation class for {@link Test}.
 */
@RestController
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "john.doe", updatedBy = "", versionNumber = "1", comments = "Service for Test Master table Entity", complexity = Complexity.LOW)
@RequestMapping("/Test")
public class TestServiceImpl extends TestService {

    @Autowired
    private RuntimeLogInfoHelper runtimeLogInfoHelper;

    @Autowired
    private Sprinkler sprinkler;
    /**
     * The only collaborator that any handler calls; it does all persistence, and this class adds
     * only response wrapping.
     */
    @Autowired
    private TestRepository<Test> testrepo;

    /**
     * Serves GET /Test/findAll. The JSON consumes condition means the request needs an
     * application/json Content-Type although no body is read, and the reply is always 200 with the
     * full list.
     */
    @Override
    @RequestMapping(value = "/findAll", consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.GET)
    public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        List<Test> lsttest = testrepo.findAll();
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lsttest);
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Handles POST /Test without an isArray header. The key is read after save returns, so data
     * holds the entity's key at that moment, and a null key would throw NullPointerException.
     */
    @Override
    @RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.POST)
    public HttpEntity<ResponseBean> save(@RequestBody Test entity) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.CREATED;
        try {
            testrepo.save(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully Created");
            responseBean.add("data", entity._getPrimarykey().toString());
            httpStatus = HttpStatus.CREATED;
        } catch (TransactionException e) {
            // The new exception gets only e.getCause(), not e itself, so a TransactionException
            // without a cause leaves it with none.
            throw new SpartanTransactionException("can not save", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Matched instead of the single save whenever an isArray header is present, regardless of its
     * value. The body must be a JSON array, and no data entry is added.
     */
    @Override
    @RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, headers = "isArray", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> save(@RequestBody List<Test> entity, @RequestHeader("isArray") boolean isArray)
            throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.CREATED;
        try {
            testrepo.save(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully Created");
            httpStatus = HttpStatus.CREATED;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not save", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * DELETE /Test/{cid}. A normal return always carries 204 NO_CONTENT and an empty ResponseBean,
     * since the OK value is overwritten before any return is reached.
     */
    @Override
    @RequestMapping(value = "/{cid}", consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.DELETE)
    public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            testrepo.delete(id);
            httpStatus = HttpStatus.NO_CONTENT;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not delete", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * PUT /Test without an isArray header. It answers 200 and puts the primary key of the updated
     * entity, as a string, under data.
     */
    @Override
    @RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.PUT)
    public HttpEntity<ResponseBean> update(@RequestBody Test entity) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            testrepo.update(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully updated ");
            responseBean.add("data", entity._getPrimarykey().toString());
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not update", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Takes precedence over the single update whenever an isArray header is sent. The reply
     * carries only success and message.
     */
    @Override
    @RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, headers = "isArray", method = RequestMethod.PUT)
    public HttpEntity<ResponseBean> update(@RequestBody List<Test> entity, @RequestHeader("isArray") boolean isArray)
            throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            testrepo.update(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully updated entities");

            httpStatus = HttpStatus.OK;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not update", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * POST /Test/search passes the body map, the finder name and the type map to the repository.
     * There is no try block, so every failure propagates as thrown.
     */
    @Override
    @RequestMapping(value = "/search", consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.POST)
    public HttpEntity<ResponseBean> search(@RequestBody Map<String, Object> fieldData) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        List<Object> lsttest = testrepo.search("Test.DefaultFinders", fieldData, getFieldMetaData());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lsttest);

        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Builds a fresh map on each call with one searchable field, stringchk, typed "String". A
     * search key outside this map has no type entry here.
     */
    private Map<String, String> getFieldMetaData() {
        Map<String, String> fieldMetaData = new HashMap<>();

        fieldMetaData.put("stringchk", "String");

        return fieldMetaData;
    }

    /**
     * POST /Test/findById sets no consumes condition. It casts the find key to String, so a
     * non-string key throws an uncaught ClassCastException, and the single result goes under data.
     */
    @Override
    @RequestMapping(value = "/findById", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            Test test = testrepo.findById((String) findByBean.getFindKey());
            responseBean.add("success", true);
            responseBean.add("message", "Successfully retrived ");
            responseBean.add("data", test);
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

}
