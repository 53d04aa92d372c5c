/*
 * Receives each network engine response for the service and relays it to owner.callback. Most
 * two-way callbacks pick a success code or an error code by whether error is null. A few decide
 * instead by whether the result is empty or by a Boolean flag, and onImageInfoResult, onSignup and
 * onMyCircle send nothing when the flag is false. Flag parameters are unboxed by the if tests, so
 * they must be non-null. Every boolean-returning method returns false. The password path also
 * reads owner.pendingPassword, which dispatchCommand sets, to persist a token.
 */
package zaldario.com.service;

import android.text.TextUtils;

import zaldario.com.util.Logger;
import zaldario.com.data.Venue;
import zaldario.com.data.ProductDetails;
import zaldario.com.data.PostalAddress;
import zaldario.com.data.Credentials;
import zaldario.com.data.Order;
import zaldario.com.data.Preferences;
import zaldario.com.product.UserPrefs;
import zaldario.com.util.TypeConvert;
import zaldario.com.service.network.ServerListener;

import java.util.ArrayList;
import java.util.List;

// Forwards engine results to the client callback, tagged by message code.
final class EngineListener
        implements ServerListener
{
    /**
     * Supplies callback, context and pendingPassword, all read directly on whatever thread the
     * engine calls back on.
     */
    final ZaldarioServiceImpl owner;

    EngineListener(ZaldarioServiceImpl service)
    {
        owner = service;
    }

    @Override
    public final void onProductDetails(ProductDetails product)
    {
        owner.callback.send((byte)4, product);
    }

    @Override
    public final void onShareResult(PostalAddress share)
    {
        owner.callback.send((byte)3, share);
    }

    @Override
    public final void onCheckImageResult(Credentials credentials, String error)
    {
        // Error null sends code 30 with the credentials; otherwise code 31 carries only the error
        // text and the credentials are dropped.
        if(error == null)
        {
            owner.callback.send((byte)30, credentials);
            return;
        } else
        {
            owner.callback.send((byte)31, error);
            return;
        }
    }

    @Override
    public final void onUserInfoResult(Order order, String error)
    {
        // Success sends the order under 16; failure sends the error under 36.
        if(error == null)
        {
            owner.callback.send((byte)16, order);
            return;
        } else
        {
            owner.callback.send((byte)36, error);
            return;
        }
    }

    @Override
    public final void onPasswordUpdated(Boolean flag)
    {
        // On success, the password that dispatchCommand stored for User.updatePassword is
        // encrypted and saved as the token before the client hears of it. Code 14 then carries the
        // flag whether it is true or false.
        if (flag) {
            UserPrefs.getInstance().saveToken(owner.context, TypeConvert.encryptPassword(owner.pendingPassword));
        }
        owner.callback.send((byte)14, flag);
    }

    @Override
    public final void onRegisteredResult(String result, String error)
    {
        // Success is judged by the result alone, since TextUtils.isEmpty is true for null and "".
        // For example, result "" with error null sends code 27 with null.
        if(!TextUtils.isEmpty(result))
        {
            owner.callback.send((byte)26, result);
            return;
        } else
        {
            owner.callback.send((byte)27, error);
            return;
        }
    }

    @Override
    public final void onAppMessage(List list, String error)
    {
        // Uses code 37 for the message list and code 38 for the error.
        if(error == null)
        {
            Logger.debug(ZaldarioServiceImpl.TAG,"listAppMessages:" + list);
            owner.callback.send((byte)37, list);
            return;
        } else
        {
            owner.callback.send((byte)38, error);
            return;
        }
    }

    @Override
    public final boolean onImageInfoResult(Venue info, Boolean flag)
    {
        // A false flag sends nothing, so the client gets no failure message on this path.
        if(flag)
        {
            Logger.debug(ZaldarioServiceImpl.TAG,"getImageInfoSuccess");
            Logger.debug(ZaldarioServiceImpl.TAG,"info:" + info);
            owner.callback.send((byte)2, info);
            return false;
        }
        return false;
    }

    @Override
    public final boolean onSignup(Order order, Boolean flag)
    {
        // Only a successful signup is reported; a false flag produces no message.
        if(flag)
        {
            owner.callback.send((byte)7, order);
        }
        return false;
    }

    @Override
    public final boolean onLogin(Order order, Boolean flag, String error)
    {
        // Unlike signup, a failed login is reported, as code 6 with the error text.
        if(flag)
        {
            owner.callback.send((byte)5, order);
        }
        else
        {
            owner.callback.send((byte)6, error);
        }
        return false;
    }

    @Override
    public final boolean onLanding(Preferences landing)
    {
        owner.callback.send((byte)19, landing);
        return false;
    }

    @Override
    public final boolean onMyCircleFailure(String text)
    {
        owner.callback.send((byte)1, text);
        return false;
    }

    @Override
    public final boolean onCityList(ArrayList list)
    {
        owner.callback.send((byte)11, list);
        return false;
    }

    @Override
    public final boolean onMyCircle(ArrayList list, Boolean flag)
    {
        Logger.debug(ZaldarioServiceImpl.TAG,"mLocalEngineListener getHomeImageSuccess");
        // A false flag sends nothing; failures are reported through onMyCircleFailure as code 1.
        if(flag)
        {
            owner.callback.send((byte)0, list);
            return false;
        }
        return false;
    }

    @Override
    public final boolean onSearchResult(ArrayList list, String error)
    {
        Logger.debug(ZaldarioServiceImpl.TAG,"searchSuccess");
        // Success sends the list under code 10; an error sends the text under code 32.
        if(error == null)
        {
            Logger.debug(ZaldarioServiceImpl.TAG,"error == null");
            owner.callback.send((byte)10, list);
            return false;
        } else
        {
            Logger.debug(ZaldarioServiceImpl.TAG,"error:" + error);
            owner.callback.send((byte)32, error);
            return false;
        }
    }

    @Override
    public final boolean onImageComments(List list)
    {
        owner.callback.send((byte)24, list);
        return false;
    }

    @Override
    public final void onProfileImageUpdated(Boolean flag)
    {
        owner.callback.send((byte)15, flag);
    }

    @Override
    public final void onAuthCodeResult(String result)
    {
        // An empty result sends code 9 with that same null or empty value; no separate error text
        // is passed.
        if(!TextUtils.isEmpty(result))
        {
            owner.callback.send((byte)8, result);
            return;
        } else
        {
            owner.callback.send((byte)9, result);
            return;
        }
    }

    @Override
    public final void onVerificationResult(String result, String error)
    {
        // As in onRegisteredResult, the outcome depends on the result being non-empty, not on
        // error.
        if(!TextUtils.isEmpty(result))
        {
            owner.callback.send((byte)28, result);
            return;
        } else
        {
            owner.callback.send((byte)29, error);
            return;
        }
    }

    @Override
    public final void onRelatedProducts(ArrayList list)
    {
        owner.callback.send((byte)18, list);
    }

    @Override
    public final void onQuestionImage(List list, String error)
    {
        // Uses code 39 for the list and code 40 for the error.
        if(error == null)
        {
            Logger.debug(ZaldarioServiceImpl.TAG,"listMainImageInfo:" + list);
            owner.callback.send((byte)39, list);
            return;
        } else
        {
            owner.callback.send((byte)40, error);
            return;
        }
    }

    @Override
    public final void onUserInfoUpdated(Boolean flag)
    {
        owner.callback.send((byte)17, flag);
    }

    @Override
    public final void onImageUploadResult(String result)
    {
        owner.callback.send((byte)12, result);
    }

    @Override
    public final void onBitmapUploadResult(String result, String error)
    {
        // Success sends the result under code 13; an error sends the text under code 33.
        if(error == null)
        {
            Logger.debug(ZaldarioServiceImpl.TAG,"error == null");
            owner.callback.send((byte)13, result);
            return;
        } else
        {
            Logger.debug(ZaldarioServiceImpl.TAG,"error:" + error);
            owner.callback.send((byte)33, error);
            return;
        }
    }

    @Override
    public final void onAskQuestionAnswer(List list, String error)
    {
        Logger.debug(ZaldarioServiceImpl.TAG,"getAskQuestionImageAnswer");
        // Uses code 41 for the answer list and code 42 for the error.
        if(error == null)
        {
            Logger.debug(ZaldarioServiceImpl.TAG,"listAsk:" + list);
            owner.callback.send((byte)41, list);
            return;
        } else
        {
            owner.callback.send((byte)42, error);
            return;
        }
    }

    @Override
    public final boolean onHomeRecommend(List list)
    {
        // Errors for this request arrive separately through onHomeRecommendError as code 23.
        owner.callback.send((byte)22, list);
        return false;
    }

    @Override
    public final void onHomeRecommendError(String error)
    {
        owner.callback.send((byte)23, error);
    }

    @Override
    public final void onPhotoUpload(String result, String error)
    {
        // Uses code 34 for the result and code 35 for the error.
        if(error == null)
        {
            owner.callback.send((byte)34, result);
            return;
        } else
        {
            owner.callback.send((byte)35, error);
            return;
        }
    }

    @Override
    public final boolean onImageCommentsError(String error)
    {
        // Error counterpart of onImageComments, which sends the list as code 24.
        owner.callback.send((byte)25, error);
        return false;
    }

    @Override
    public final void onAnswerSent(String result, String error)
    {
        // The three answer callbacks share one pattern: 43/44 here, 45/46 for bound answers and
        // 47/48 for deleted ones.
        if(error == null)
        {
            owner.callback.send((byte)43, result);
            return;
        } else
        {
            owner.callback.send((byte)44, error);
            return;
        }
    }

    @Override
    public final void onBoundAnswer(String result, String error)
    {
        if(error == null)
        {
            owner.callback.send((byte)45, result);
            return;
        } else
        {
            owner.callback.send((byte)46, error);
            return;
        }
    }

    @Override
    public final void onDeletedAnswer(String result, String error)
    {
        if(error == null)
        {
            owner.callback.send((byte)47, result);
            return;
        } else
        {
            owner.callback.send((byte)48, error);
            return;
        }
    }

}
